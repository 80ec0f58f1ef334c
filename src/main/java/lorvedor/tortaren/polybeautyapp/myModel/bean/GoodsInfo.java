/*
 * Describes one goods item inside an order: id, evaluation flag, title and thumbnail, all strings,
 * with getters, setters and a toString.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * One goods of an order, with whether it was evaluated ("1").
 */
public class GoodsInfo implements Serializable {
    private String id;
    /**
     * is_evaluate is a string flag, so test it with "1".equals(is_evaluate), which is false for
     * null and for any other value, including "0".
     */
    private String is_evaluate;
    private String title;
    /**
     * thumbnail is the image string as given; nothing here checks or builds it.
     */
    private String thumbnail;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIs_evaluate() {
        return is_evaluate;
    }

    public void setIs_evaluate(String is_evaluate) {
        this.is_evaluate = is_evaluate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public String toString() {
        return "GoodsInfo{" +
                "id='" + id + '\'' +
                ", is_evaluate='" + is_evaluate + '\'' +
                ", title='" + title + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                '}';
    }
}
