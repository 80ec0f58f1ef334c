// Stand-in for AliyunVodPlayer 3.x (com.aliyun.vodplayer.media.AliyunLocalSource): a play source
// given by URL, made by its AliyunLocalSourceBuilder.
package com.aliyun.vodplayer.media;

public class AliyunLocalSource {

    private final String source;

    AliyunLocalSource(String source) {
        this.source = source;
    }

    String getSource() {
        return source;
    }

    public static class AliyunLocalSourceBuilder {

        private String source;

        public void setSource(String url) {
            this.source = url;
        }

        public AliyunLocalSource build() {
            return new AliyunLocalSource(source);
        }
    }
}
