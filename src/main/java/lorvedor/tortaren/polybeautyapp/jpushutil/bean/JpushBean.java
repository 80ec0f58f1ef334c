/*
 * Carries the extra fields of a push message as eight String properties with plain getters and
 * setters, with no logic of its own. It is Serializable, so a whole instance can be put into an
 * Intent or Bundle as one extra.
 */
package lorvedor.tortaren.polybeautyapp.jpushutil.bean;

import java.io.Serializable;

/**
 * 极光推送的附加字段 (cn.jpush.android.EXTRA)：did 决定打开的界面，其余为该界面要的参数
 */
public class JpushBean implements Serializable {

    /**
     * Every field, including create_time and num, is kept as a String, so any numeric or time
     * meaning is left to whoever reads it.
     */
    private String did;
    private String mid;
    private String theme;
    private String sharimg;
    private String url;
    private String create_time;
    private String title;
    private String num;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getTheme() {
        return theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getSharimg() {
        return sharimg;
    }

    public void setSharimg(String sharimg) {
        this.sharimg = sharimg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * Prints all eight fields in quotes; a missing value appears as did='null', so an unset field
     * can be told apart from an empty one ('').
     */
    @Override
    public String toString() {
        return "JpushBean{" +
                "did='" + did + '\'' +
                ", mid='" + mid + '\'' +
                ", theme='" + theme + '\'' +
                ", sharimg='" + sharimg + '\'' +
                ", url='" + url + '\'' +
                ", create_time='" + create_time + '\'' +
                ", title='" + title + '\'' +
                ", num='" + num + '\'' +
                '}';
    }
}
