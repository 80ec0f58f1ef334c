/*
 * Holds an int status, a url and a list of InfoBean rows, where each row carries names, an image
 * url, counts and ids; getters and setters pass values through unchanged. Neither this class nor
 * InfoBean implements Serializable or overrides toString. So unlike the other beans here, neither
 * can go through Java serialization, and both print in Object's default format.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.util.List;

public class HotBookingBean {

    /**
     * status is a primitive int, so an instance that was never set reads 0 rather than null.
     */
    private int status;
    private String url;
    private List<InfoBean> info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * Static nested class, so rows can be created without an outer HotBookingBean; its int fields
     * default to 0 and its String fields to null.
     */
    public static class InfoBean {

        private String probject_name;
        private String url;
        private String xuanzhong;
        private int already;
        private int id;
        private int server_time;
        private String pname;
        private int class_pid;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getXuanzhong() {
            return xuanzhong;
        }

        public void setXuanzhong(String xuanzhong) {
            this.xuanzhong = xuanzhong;
        }

        public String getPname() {
            return pname;
        }

        public void setPname(String pname) {
            this.pname = pname;
        }

        public int getAlready() {
            return already;
        }

        public void setAlready(int already) {
            this.already = already;
        }
    }
}
