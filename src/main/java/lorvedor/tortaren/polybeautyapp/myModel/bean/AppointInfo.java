/*
 * Carries a page of AppointItem rows beside totalPage. getList returns the stored list itself, so
 * callers that add to it change this page.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of appointments; totalPage is the number of pages.
 */
public class AppointInfo implements Serializable {
    /**
     * Reads 0 when never set.
     */
    private int totalPage;
    private List<AppointItem> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<AppointItem> getList() {
        return list;
    }

    public void setList(List<AppointItem> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "AppointInfo{" +
                "totalPage=" + totalPage +
                ", list=" + list +
                '}';
    }
}
