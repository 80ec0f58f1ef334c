/*
 * Carries a page of LivePlayBackInfo rows next to totalPage, the count of pages. getList returns
 * the stored list itself, so a caller adding to it changes this page.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of live replays.
 */
public class LivePlayBackData implements Serializable {
    /**
     * An int, so it reads 0 when never set.
     */
    private int totalPage;
    private List<LivePlayBackInfo> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<LivePlayBackInfo> getList() {
        return list;
    }

    public void setList(List<LivePlayBackInfo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "LivePlayBackData{" +
                "totalPage=" + totalPage +
                ", list=" + list +
                '}';
    }
}
