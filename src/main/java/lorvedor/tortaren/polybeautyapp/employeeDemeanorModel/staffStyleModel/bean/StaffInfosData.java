/*
 * Holds one page of contestants as a page count plus a list of StaffInfosInfo rows. The setters
 * store whatever they are given, so the list held here is the caller's own list object, not a
 * copy.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of contestants: totalPage is the number of pages.
 */
public class StaffInfosData implements Serializable {
    /**
     * A primitive int, so it reads 0 if never set, not null.
     */
    private int totalPage;
    private List<StaffInfosInfo> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<StaffInfosInfo> getList() {
        return list;
    }

    public void setList(List<StaffInfosInfo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "StaffInfosData{" +
                "totalPage=" + totalPage +
                ", list=" + list +
                '}';
    }
}
