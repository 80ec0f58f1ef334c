/*
 * Wraps the checkout reply in a DataBean, which in turn holds a nested AddressBean. None of these
 * three types is Serializable, so unlike AddressInfo they can't be put in an Intent as
 * Serializable. Only data has a field here, so the reply's state and msg are not kept.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.bean;

/**
 * Reply of carList (checkout figures of the chosen cart rows): {state, msg, data}.
 */
public class ShoppingBuyBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Freight, the user's points (all, usable, and their money value), the number of usable
     * coupons, and the default address when wAddress is true.
     */
    public static class DataBean {
        /**
         * freight is a double, while the point and coupon figures are ints; when unset, freight
         * reads 0.0 and the ints read 0.
         */
        private double freight;
        private int integral;
        /**
         * The getter for kIntegral is getKIntegral, with a capital K, and the setter matches it.
         */
        private int kIntegral;
        private int moneyIntegral;
        private int k_coupon;
        /**
         * Reads false when unset, and its getter is isWAddress. Check it before using getAddress,
         * since address carries the default address only when the flag is true.
         */
        private boolean wAddress;
        /**
         * Null until set; check it before reading any of its fields.
         */
        private AddressBean address;

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public int getKIntegral() {
            return kIntegral;
        }

        public void setKIntegral(int kIntegral) {
            this.kIntegral = kIntegral;
        }

        public int getMoneyIntegral() {
            return moneyIntegral;
        }

        public void setMoneyIntegral(int moneyIntegral) {
            this.moneyIntegral = moneyIntegral;
        }

        public int getK_coupon() {
            return k_coupon;
        }

        public void setK_coupon(int k_coupon) {
            this.k_coupon = k_coupon;
        }

        public boolean isWAddress() {
            return wAddress;
        }

        public void setWAddress(boolean wAddress) {
            this.wAddress = wAddress;
        }

        public AddressBean getAddress() {
            return address;
        }

        public void setAddress(AddressBean address) {
            this.address = address;
        }

        /**
         * The default delivery address.
         */
        public static class AddressBean {
            /**
             * Has the same five string fields as AddressInfo but is a separate static nested type,
             * so values have to be copied field by field to turn one into the other.
             */
            private String id;
            private String name;
            private String phone;
            private String city;
            private String address;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }
        }
    }
}
