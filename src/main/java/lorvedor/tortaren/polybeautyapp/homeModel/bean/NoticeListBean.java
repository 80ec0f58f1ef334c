/*
 * Pairs the notice list under data with a page number; page is an int that reads 0 when unset,
 * while data stays null, so both need checking.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 系统消息 (noticeList).
 */
public class NoticeListBean implements Serializable {

    private int page;
    private List<NoticeListData> data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<NoticeListData> getData() {
        return data;
    }

    public void setData(List<NoticeListData> data) {
        this.data = data;
    }
}
