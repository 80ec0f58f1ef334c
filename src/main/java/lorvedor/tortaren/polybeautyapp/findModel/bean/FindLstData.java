package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of posts: totalPage is the number of pages, list the posts of this page.
 */
public class FindLstData implements Serializable {
    private int totalPage;
    private List<FindlstList> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<FindlstList> getList() {
        return list;
    }

    public void setList(List<FindlstList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "FindLstData{" +
                "totalPage=" + totalPage +
                ", list=" + list +
                '}';
    }
}
