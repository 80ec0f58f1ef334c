/*
 * Holds one page of a paged goods list together with the page count.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.util.List;

/**
 * One page of goods and the number of pages.
 */
public class GoodsListData {
    /**
     * Reads 0 when unset. list may be null, so check it before iterating.
     */
    private int totalPage;
    private List<GoodsListInfo> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<GoodsListInfo> getList() {
        return list;
    }

    public void setList(List<GoodsListInfo> list) {
        this.list = list;
    }
}
