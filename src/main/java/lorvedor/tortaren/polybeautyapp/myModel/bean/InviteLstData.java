/*
 * Holds an invite list reply: state, page and the InviteLstInfo users. Like FollowFains, it keeps
 * page as the number of pages, so page 2 means the list has two pages.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of invited users: state, the number of pages and the users.
 */
public class InviteLstData implements Serializable {
    private String state;
    private int page;
    /**
     * Null until setData is called; toString then prints data=null.
     */
    private List<InviteLstInfo> data;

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

    public List<InviteLstInfo> getData() {
        return data;
    }

    public void setData(List<InviteLstInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "InviteLstData{" +
                "state='" + state + '\'' +
                ", page=" + page +
                ", data=" + data +
                '}';
    }
}
