/*
 * Wraps a profile reply: state and msg as strings and the profile as a UserInfoData. All of these
 * are Serializable, so the whole reply can be put into an Intent extra or Bundle.
 */
package lorvedor.tortaren.polybeautyapp.personalModel.bean;

import java.io.Serializable;

/**
 * Reply of an IM contact's profile: state, msg and the profile under data.
 */
public class UserInfoBean implements Serializable {
    private String state;
    private String msg;
    /**
     * Null until set; toString then prints data=null, otherwise it nests UserInfoData's own
     * toString.
     */
    private UserInfoData data;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public UserInfoData getData() {
        return data;
    }

    public void setData(UserInfoData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "state='" + state + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
