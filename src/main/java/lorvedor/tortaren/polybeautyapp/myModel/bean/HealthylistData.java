/*
 * Serializable page of HealthylistInfo entries: page is an int that defaults to 0, and data is the
 * list itself, stored and returned by reference; toString prints both, the list through its own
 * toString.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

public class HealthylistData implements Serializable {
    private int page;
    private List<HealthylistInfo> data;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<HealthylistInfo> getData() {
        return data;
    }

    public void setData(List<HealthylistInfo> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "HealthylistData{" +
                "page=" + page +
                ", data=" + data +
                '}';
    }
}
