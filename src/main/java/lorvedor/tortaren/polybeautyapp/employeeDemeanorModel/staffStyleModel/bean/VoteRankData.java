/*
 * Holds one page of the vote ranking as a page count plus a list of VoteRankInfo rows. setList
 * keeps the very list object it is given, not a copy.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the vote ranking: totalPage is the number of pages.
 */
public class VoteRankData implements Serializable {
    /**
     * A primitive int, so it reads 0 when the reply never set it.
     */
    private int totalPage;
    private List<VoteRankInfo> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<VoteRankInfo> getList() {
        return list;
    }

    public void setList(List<VoteRankInfo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "VoteRankData{" +
                "totalPage=" + totalPage +
                ", list=" + list +
                '}';
    }
}
