/*
 * Holds one suggestion as three strings with no checks; state is text, so any flag meaning must be
 * matched with equals against the exact string.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * One search suggestion row.
 */
public class LinkData implements Serializable {

    private String linkId;
    private String linkName;
    private String state;

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getLinkName() {
        return linkName;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
