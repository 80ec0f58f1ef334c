/*
 * Holds the projects already in the appointment bag as a data list of nested DataBean items. Each
 * item is a flat set of ints and strings with getters and setters. No toString is defined, so
 * printing an item shows the default identity string.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 预约袋: the projects already in the appointment bag (makeCar).
 */
public class AlreadyReservationBean implements Serializable {

    /**
     * Null until set, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable, so items serialize on their own as well as inside the outer
     * bean.
     */
    public static class DataBean implements Serializable {

        /**
         * Primitive int, so an absent value reads 0.
         */
        private int probject_id;
        private String probject_name;
        private int class_pid;
        private String pname;
        /**
         * An int with no unit applied here; 0 when never set.
         */
        private int server_time;
        private String url;

        public int getProbject_id() {
            return probject_id;
        }

        public void setProbject_id(int probject_id) {
            this.probject_id = probject_id;
        }

        public String getProbject_name() {
            return probject_name;
        }

        public void setProbject_name(String probject_name) {
            this.probject_name = probject_name;
        }

        public int getClass_pid() {
            return class_pid;
        }

        public void setClass_pid(int class_pid) {
            this.class_pid = class_pid;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public int getServer_time() {
            return server_time;
        }

        public void setServer_time(int server_time) {
            this.server_time = server_time;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
