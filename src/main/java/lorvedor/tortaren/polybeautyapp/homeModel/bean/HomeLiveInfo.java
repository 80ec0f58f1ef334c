/*
 * Holds one page of live entries; totalPage is an int defaulting to 0, and list stays null until
 * set, so check it before iterating.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

public class HomeLiveInfo implements Serializable {

    private int totalPage;
    private List<HomeLiveData> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<HomeLiveData> getList() {
        return list;
    }

    public void setList(List<HomeLiveData> list) {
        this.list = list;
    }
}
