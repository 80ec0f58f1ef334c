package lorvedor.tortaren.polybeautyapp.main.expressMvp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of articleList: one page of articles in data; page is the number of pages.
 */
public class ArticleListBean implements Serializable {
    private String state;
    private String msg;
    private int page;
    private List<ArticleListData> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<ArticleListData> getData() {
        return data;
    }

    public void setData(List<ArticleListData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ArticleListBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", page=" + page +
                ", data=" + data +
                '}';
    }
}
