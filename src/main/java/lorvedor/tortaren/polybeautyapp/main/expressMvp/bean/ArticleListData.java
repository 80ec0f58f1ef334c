package lorvedor.tortaren.polybeautyapp.main.expressMvp.bean;

import java.io.Serializable;

/**
 * One express-news article. addtime is in seconds; state is "1" when the user has
 * collected it.
 */
public class ArticleListData implements Serializable {
    private String id;
    private String article_title;
    private String article_vicetitle;
    private String thumbnail;
    private String addtime;
    private String state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getArticle_title() {
        return article_title;
    }

    public void setArticle_title(String article_title) {
        this.article_title = article_title;
    }

    public String getArticle_vicetitle() {
        return article_vicetitle;
    }

    public void setArticle_vicetitle(String article_vicetitle) {
        this.article_vicetitle = article_vicetitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public String toString() {
        return "ArticleListData{" +
                "id='" + id + '\'' +
                ", article_title='" + article_title + '\'' +
                ", article_vicetitle='" + article_vicetitle + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", addtime='" + addtime + '\'' +
                ", state='" + state + '\'' +
                '}';
    }
}
