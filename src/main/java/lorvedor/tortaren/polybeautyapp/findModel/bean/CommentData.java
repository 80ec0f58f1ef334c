package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of comments: totalPage is the number of pages, list the comments of this page.
 */
public class CommentData implements Serializable {
    private int totalPage;
    private List<CommentInfo> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<CommentInfo> getList() {
        return list;
    }

    public void setList(List<CommentInfo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "CommentData{" +
                "totalPage=" + totalPage +
                ", list=" + list +
                '}';
    }
}
