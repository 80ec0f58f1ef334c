package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

import java.util.List;

/**
 * Reply of MyCar (my shopping cart): {state, msg, data: {list}}.
 */
public class ShoppingCartBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The cart rows.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One cart row: its id, the goods (id, name, picture, spec name, unit price, stock), the
         * quantity and when it was last changed. select and edit are the screen's own flags.
         */
        public static class ListBean extends ShoppingTempBean {
        }
    }
}
