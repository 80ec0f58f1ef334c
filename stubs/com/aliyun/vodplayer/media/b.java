// Stand-in for AliyunVodPlayer 3.x (com.aliyun.vodplayer.media.b, i.e. AliyunLocalSource): a play source
// given by URL, made by its builder b.a_2 (AliyunLocalSourceBuilder): a(String) = setSource(url),
// a() = build().
package com.aliyun.vodplayer.media;

public class b {

    private final String source;

    b(String source) {
        this.source = source;
    }

    String getSource() {
        return source;
    }

    public static class a_2 {

        private String source;

        public void a(String url) {
            this.source = url;
        }

        public b a() {
            return new b(source);
        }
    }
}
