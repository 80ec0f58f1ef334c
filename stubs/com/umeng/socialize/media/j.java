// Stand-in for Umeng Share 6.x, obfuscated name com.umeng.socialize.media.j (a video to share):
// b(String) title, a(String) description, a(UMImage) thumbnail.
package com.umeng.socialize.media;

public class j {

    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public j(String url) {
        this.url = url;
    }

    /** Title. */
    public void b(String title) {
        this.title = title;
    }

    /** Description. */
    public void a(String description) {
        this.description = description;
    }

    /** Thumbnail. */
    public void a(UMImage thumb) {
        this.thumb = thumb;
    }
}
