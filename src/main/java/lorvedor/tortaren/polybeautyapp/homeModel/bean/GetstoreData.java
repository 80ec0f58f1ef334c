/*
 * Holds one page of store results: list carries that page's stores and totalPage the page count,
 * which reads 0 when never set.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

public class GetstoreData implements Serializable {

    private int totalPage;
    private List<GetstoreInfo> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<GetstoreInfo> getList() {
        return list;
    }

    public void setList(List<GetstoreInfo> list) {
        this.list = list;
    }
}
