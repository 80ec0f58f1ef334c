/*
 * Serializable page of MainCardList entries, with its paging numbers and a cardRule string;
 * totalPage and page default to 0 until set, and nothing checks page against totalPage.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

public class MainCardData implements Serializable {
    private int totalPage;
    private int page;
    private String cardRule;
    /**
     * The list is stored and returned by reference, so edits made through getList change this
     * object.
     */
    private List<MainCardList> list;

    public String getCardRule() {
        return cardRule;
    }

    public void setCardRule(String cardRule) {
        this.cardRule = cardRule;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<MainCardList> getList() {
        return list;
    }

    public void setList(List<MainCardList> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // The list is printed through its elements' own toString.
        return "MainCardData{" +
                "totalPage=" + totalPage +
                ", page=" + page +
                ", cardRule='" + cardRule + '\'' +
                ", list=" + list +
                '}';
    }
}
