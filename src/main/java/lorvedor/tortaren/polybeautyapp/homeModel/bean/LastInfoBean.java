/*
 * Nests the last booking as DataBean under data beside a text flag is_have. DataBean holds item
 * and shop strings plus three StaffBean slots, each an id with a nickname. Every nested object
 * reads null until set, so is_have and each staff slot need checking before use.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * 上次预约 (makeDefault): is_have "1" when there is one to fill the form from.
 */
public class LastInfoBean implements Serializable {

    /**
     * Text flag, so test it with "1".equals(is_have); a null flag then counts as no record instead
     * of throwing.
     */
    private String is_have;
    private DataBean data;

    public String getIs_have() {
        return is_have;
    }

    public void setIs_have(String is_have) {
        this.is_have = is_have;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be built without an outer LastInfoBean instance.
     */
    public static class DataBean implements Serializable {

        private String xiangmu;
        private String shop_id;
        private String shop_name;
        /**
         * Three fixed slots rather than a list; a booking with fewer staff leaves the extra slots
         * null.
         */
        private StaffBean staff01;
        private StaffBean staff02;
        private StaffBean staff03;

        public String getXiangmu() {
            return xiangmu;
        }

        public void setXiangmu(String xiangmu) {
            this.xiangmu = xiangmu;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public StaffBean getStaff01() {
            return staff01;
        }

        public void setStaff01(StaffBean staff01) {
            this.staff01 = staff01;
        }

        public StaffBean getStaff02() {
            return staff02;
        }

        public void setStaff02(StaffBean staff02) {
            this.staff02 = staff02;
        }

        public StaffBean getStaff03() {
            return staff03;
        }

        public void setStaff03(StaffBean staff03) {
            this.staff03 = staff03;
        }
    }

    /**
     * One type shared by all three staff slots; id and nickname are both text.
     */
    public static class StaffBean implements Serializable {

        private String id;
        private String nickname;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
