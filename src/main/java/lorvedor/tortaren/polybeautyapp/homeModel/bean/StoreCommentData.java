/*
 * Holds one page of comments in list with the page count in totalPage, an int that reads 0 when
 * unset, while list stays null until set.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

public class StoreCommentData implements Serializable {

    private int totalPage;
    private List<StoreCommentInfo> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<StoreCommentInfo> getList() {
        return list;
    }

    public void setList(List<StoreCommentInfo> list) {
        this.list = list;
    }
}
