/*
 * Maps the gift list response: a state and message, plus data holding a list of GiftInfo. It has
 * plain getters and setters and no checks, and is Serializable so it can be passed whole between
 * components.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * giftList 的返回：{state, msg, data{list[GiftInfo]}}
 */
public class GiftBean implements Serializable {
    private String state;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a GiftBean instance; a missing list stays null.
     */
    public static class DataBean implements Serializable {
        private List<GiftInfo> list;

        public List<GiftInfo> getList() {
            return list;
        }

        public void setList(List<GiftInfo> list) {
            this.list = list;
        }
    }
}
