/*
 * Serializable wrapper holding one InviteLstData under data; toString prints it through that
 * object's toString, or null if unset.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

public class InviteLstBean implements Serializable {
    private InviteLstData data;

    public InviteLstData getData() {
        return data;
    }

    public void setData(InviteLstData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "InviteLstBean{" +
                "data=" + data +
                '}';
    }
}
