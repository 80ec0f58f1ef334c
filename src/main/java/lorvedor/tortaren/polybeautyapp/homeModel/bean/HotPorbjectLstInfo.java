/*
 * Serializable row with three Strings (state, probject_name, id) and four ints, each reachable
 * through a pass-through getter and setter. The int fields read 0 when never set.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

public class HotPorbjectLstInfo implements Serializable {
   private String state;
    private String probject_name;
    private String id;
    private int class_pid;
    private int server_time;
    private int already;
    /**
     * An int here, while the same-named field in HotBookingBean.InfoBean is a String, so moving
     * values between the two needs a conversion.
     */
    private int xuanzhong;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getProbject_name() {
        return probject_name;
    }

    public void setProbject_name(String probject_name) {
        this.probject_name = probject_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Prints only probject_name and id; state and the four int fields are left out, so log output
     * does not show them.
     */
    @Override
    public String toString() {
        return "HotPorbjectLstInfo{" +
                "probject_name='" + probject_name + '\'' +
                ", id='" + id + '\'' +
                '}';
    }

    public int getClass_pid() {
        return class_pid;
    }

    public void setClass_pid(int class_pid) {
        this.class_pid = class_pid;
    }

    public int getServer_time() {
        return server_time;
    }

    public void setServer_time(int server_time) {
        this.server_time = server_time;
    }

    public int getAlready() {
        return already;
    }

    public void setAlready(int already) {
        this.already = already;
    }

    public int getXuanzhong() {
        return xuanzhong;
    }

    public void setXuanzhong(int xuanzhong) {
        this.xuanzhong = xuanzhong;
    }
}
