package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.util.List;

/**
 * One page of goods reviews and the number of pages.
 */
public class GoodsEvaluateData {
    private int totalPage;
    private List<EvaluateData> list;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<EvaluateData> getList() {
        return list;
    }

    public void setList(List<EvaluateData> list) {
        this.list = list;
    }
}
