/*
 * Serializable record pairing a text entry with its picture URLs: gains_content, after_days,
 * newstime and a url list. Fields are stored and returned unchanged with no checks, so any may be
 * null.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

public class GainContent implements Serializable {
    private String gains_content;
    /**
     * Both after_days and newstime are strings, so any numeric or date meaning is parsed
     * elsewhere, if at all.
     */
    private String after_days;
    private String newstime;
    /**
     * The getter returns this list itself, not a copy.
     */
    private List<String> url;

    public String getGains_content() {
        return gains_content;
    }

    public void setGains_content(String gains_content) {
        this.gains_content = gains_content;
    }

    public String getAfter_days() {
        return after_days;
    }

    public void setAfter_days(String after_days) {
        this.after_days = after_days;
    }

    public String getNewstime() {
        return newstime;
    }

    public void setNewstime(String newstime) {
        this.newstime = newstime;
    }

    public List<String> getUrl() {
        return url;
    }

    public void setUrl(List<String> url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "GainContent{" +
                "gains_content='" + gains_content + '\'' +
                ", after_days='" + after_days + '\'' +
                ", newstime='" + newstime + '\'' +
                ", url=" + url +
                '}';
    }
}
