/*
 * Nests three availability flags in DataBean under data; each stateN is text and reads null when
 * unset, so a check like "1".equals(state2) avoids a null dereference.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * Whether the chosen staff are free at the chosen time (makeDefault1): "1" free.
 */
public class PersonnelTimeBean implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Three separate fields, not an array, so code that loops over them must call each getter
         * by name; nothing here ties a number to a staff id.
         */
        private String state1;
        private String state2;
        private String state3;

        public String getState1() {
            return state1;
        }

        public void setState1(String state1) {
            this.state1 = state1;
        }

        public String getState2() {
            return state2;
        }

        public void setState2(String state2) {
            this.state2 = state2;
        }

        public String getState3() {
            return state3;
        }

        public void setState3(String state3) {
            this.state3 = state3;
        }
    }
}
