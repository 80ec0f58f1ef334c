/*
 * Maps the package list response as three nested levels: ZbbInfoBean holds state, msg and a
 * DataBean, DataBean holds a list of ListBean, and each ListBean is one package. All of them are
 * Serializable, so the whole response or a single package can be passed in an Intent or Bundle.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * zbbType 的返回：{state, msg, data{list[直播币套餐]}}
 */
public class ZbbInfoBean implements Serializable {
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
     * Static nested, so it is named ZbbInfoBean.DataBean and can be built on its own.
     */
    public static class DataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * 一个套餐：id、直播币数 zbb、价格 money；select 只在界面上用（选中的套餐）
         */
        public static class ListBean implements Serializable {
            private String id;
            /**
             * Both amounts are Strings and must be parsed before any calculation.
             */
            private String zbb;
            private String money;
            /**
             * Starts false on every new instance, and a plain boolean cannot be null.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getZbb() {
                return zbb;
            }

            public void setZbb(String zbb) {
                this.zbb = zbb;
            }

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
