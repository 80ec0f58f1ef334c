/*
 * Holds one page of experts as a page count plus the entries, with no paging logic of its own.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of experts: totalPage is the number of pages.
 */
public class GetListData implements Serializable {
    /**
     * Reads 0 when never set. Read it, not the list size, to tell whether another page can be
     * asked for.
     */
    private int totalPage;
    /**
     * May be null or empty; an empty page is not a signal that later pages are missing.
     */
    private List<GetListlist> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<GetListlist> getList() {
        return list;
    }

    public void setList(List<GetListlist> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "GetListData{" +
                "totalPage=" + totalPage +
                ", list=" + list +
                '}';
    }
}
