// Stand-in for Umeng Share 6.x, obfuscated name com.umeng.socialize.media.k of UMWeb: a web page to
// share. a(UMImage) hands on to UMWeb.setThumb.
package com.umeng.socialize.media;

public class k extends UMWeb {

    public k(String url) {
        super(url);
    }

    /** Thumbnail. */
    public void a(UMImage thumb) {
        setThumb(thumb);
    }
}
