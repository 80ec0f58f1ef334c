/*
 * Holds one card type: id, mid, mname, psum and its Pcardinfo cards, plus a cardselect flag kept
 * only for the screen. Getters and setters store and return the fields unchanged.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One card type of the card bag and its cards; cardselect is the open/closed state of the row on
 * screen.
 */
public class MainCardList implements Serializable {
    private String id;
    private String mid;
    private String mname;
    /**
     * psum is stored separately from pcardinfo; nothing here ties it to the list, so changing one
     * does not change the other.
     */
    private int psum;
    private List<Pcardinfo> pcardinfo;
    /**
     * cardselect starts false, so each card type shows closed until setCardselect(true) is called.
     * toString includes it, so logged rows show the screen state too.
     */
    private boolean cardselect;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMname() {
        return mname;
    }

    public void setMname(String mname) {
        this.mname = mname;
    }

    public int getPsum() {
        return psum;
    }

    public void setPsum(int psum) {
        this.psum = psum;
    }

    public List<Pcardinfo> getPcardinfo() {
        return pcardinfo;
    }

    public void setPcardinfo(List<Pcardinfo> pcardinfo) {
        this.pcardinfo = pcardinfo;
    }

    public boolean isCardselect() {
        return cardselect;
    }

    public void setCardselect(boolean cardselect) {
        this.cardselect = cardselect;
    }

    @Override
    public String toString() {
        return "MainCardList{" +
                "id='" + id + '\'' +
                ", mid='" + mid + '\'' +
                ", mname='" + mname + '\'' +
                ", psum=" + psum +
                ", pcardinfo=" + pcardinfo +
                ", cardselect=" + cardselect +
                '}';
    }
}
