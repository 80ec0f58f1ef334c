/*
 * Holds a follows or fans reply: state, page and a list of FollowFainsData. page holds the page
 * count, not the index of this page, so with page 4 the last page is 4. data is null until setData
 * is called.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of follows or fans: state, the number of pages and the users.
 */
public class FollowFains implements Serializable {
    private String state;
    private int page;
    private List<FollowFainsData> data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<FollowFainsData> getData() {
        return data;
    }

    public void setData(List<FollowFainsData> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "FollowFains{" +
                "state='" + state + '\'' +
                ", page=" + page +
                ", data=" + data +
                '}';
    }
}
