/*
 * Serializable holder pairing a page count with the ProbjectlstList entries of that page. It is
 * set and read only through plain accessors, and toString prints both fields.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the user's finished projects: totalPage is the number of pages.
 */
public class ProbjectlistData implements Serializable {
    private int totalPage;
    /**
     * Stays null until setList runs. The getter and setter pass the same list reference through
     * without copying it.
     */
    private List<ProbjectlstList> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<ProbjectlstList> getList() {
        return list;
    }

    public void setList(List<ProbjectlstList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "ProbjectlistData{" +
                "totalPage=" + totalPage +
                ", list=" + list +
                '}';
    }
}
