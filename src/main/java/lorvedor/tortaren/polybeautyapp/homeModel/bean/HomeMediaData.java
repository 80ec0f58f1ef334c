/*
 * Holds one video entry as three independent strings; no field is checked or derived from another,
 * and each reads null until its setter runs.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

public class HomeMediaData implements Serializable {

    /**
     * Kept apart from media_img and media_name, so a missing value in one leaves the others
     * untouched.
     */
    private String media_url;
    private String media_img;
    private String media_name;

    public String getMedia_url() {
        return media_url;
    }

    public void setMedia_url(String media_url) {
        this.media_url = media_url;
    }

    public String getMedia_img() {
        return media_img;
    }

    public void setMedia_img(String media_img) {
        this.media_img = media_img;
    }

    public String getMedia_name() {
        return media_name;
    }

    public void setMedia_name(String media_name) {
        this.media_name = media_name;
    }
}
