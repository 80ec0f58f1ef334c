/*
 * Serializable response wrapper holding msg and state strings, a totalnumber count and a
 * ProbjectlistData payload, each with a plain getter and setter.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;

public class ProbjectlistBean implements Serializable {
  private String msg;
  private String state;
  /**
   * A primitive int, so it reads 0 rather than null when never set.
   */
  private int totalnumber;
  /**
   * Null until setData is called; callers reading getData must handle that.
   */
  private ProbjectlistData data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getTotalnumber() {
        return totalnumber;
    }

    public void setTotalnumber(int totalnumber) {
        this.totalnumber = totalnumber;
    }

    public ProbjectlistData getData() {
        return data;
    }

    public void setData(ProbjectlistData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ProbjectlistBean{" +
                "msg='" + msg + '\'' +
                ", state='" + state + '\'' +
                ", totalnumber=" + totalnumber +
                ", data=" + data +
                '}';
    }
}
