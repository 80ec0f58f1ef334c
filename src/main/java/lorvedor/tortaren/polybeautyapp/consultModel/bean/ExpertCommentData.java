/*
 * Holds one page of reviews as a page count plus the reviews themselves, with no paging logic of
 * its own.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of reviews: totalPage is the number of pages.
 */
public class ExpertCommentData implements Serializable {
    /**
     * An int, so a page count that was never set reads 0, while list in the same case reads null.
     */
    private int totalPage;
    /**
     * May be null or empty; read getTotalPage() rather than the list size to tell whether more
     * pages remain.
     */
    private List<ExpertCommentInfo> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ExpertCommentInfo> getList() {
        return list;
    }

    public void setList(List<ExpertCommentInfo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ExpertCommentData{" +
                "totalPage=" + totalPage +
                ", list=" + list +
                '}';
    }
}
