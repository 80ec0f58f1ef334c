/*
 * Carries one banner entry as flat string fields plus a nested CarouseLstInfo under list. Nothing
 * here checks which fields fit which type, so a reader has to branch on type and pick the relevant
 * fields itself. toString prints every field for logging.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * One banner: type decides what a tap opens.
 */
public class Carouselnfo implements Serializable {

    /**
     * A string code, not an enum, so comparisons must use equals against the exact text stored.
     */
    private String type;
    private String value;
    private String url;
    private String urlname;
    private String time;
    /**
     * Kept as a string although it is an id, so any numeric use needs parsing where it is read.
     */
    private String goods_id;
    /**
     * Null until setList is called, so reading through getList needs a null check.
     */
    private CarouseLstInfo list;
    /**
     * The three article_ fields describe one linked article; like the other fields they stay null
     * unless set.
     */
    private String article_id;
    private String article_title;
    private String article_addtime;
    private String thumbnail;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrlname() {
        return urlname;
    }

    public void setUrlname(String urlname) {
        this.urlname = urlname;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public CarouseLstInfo getList() {
        return list;
    }

    public void setList(CarouseLstInfo list) {
        this.list = list;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_addtime() {
        return article_addtime;
    }

    public void setArticle_addtime(String article_addtime) {
        this.article_addtime = article_addtime;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes but list is not, since it prints through
        // CarouseLstInfo's own toString; a null field appears as the text null instead of
        // throwing.
        return "Carouselnfo{" +
                "type='" + type + '\'' +
                ", value='" + value + '\'' +
                ", url='" + url + '\'' +
                ", urlname='" + urlname + '\'' +
                ", time='" + time + '\'' +
                ", goods_id='" + goods_id + '\'' +
                ", list=" + list +
                ", article_id='" + article_id + '\'' +
                ", article_title='" + article_title + '\'' +
                ", article_addtime='" + article_addtime + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                '}';
    }
}
