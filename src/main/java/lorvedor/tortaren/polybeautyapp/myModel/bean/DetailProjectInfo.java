/*
 * Serializable record of eleven string fields, each with a plain getter and setter, and a toString
 * that prints them all quoted. Four fields end in id (id, cid, project_id and get_user_id), and
 * each is stored separately with no link enforced between them. Number-like fields such as
 * project_num and last_num are strings too, so counting on them needs parsing by the caller.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

public class DetailProjectInfo implements Serializable {
    private String id;
    private String cid;
    private String project_name;
    private String project_id;
    private String project_dval;
    private String project_num;
    private String project_zval;
    private String project_status;
    private String is_use;
    private String get_user_id;
    private String last_num;

    /**
     * The first three accessor pairs are listed out of declaration order; toString still prints
     * the fields in the order they are declared above.
     */
    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getGet_user_id() {
        return get_user_id;
    }

    public void setGet_user_id(String get_user_id) {
        this.get_user_id = get_user_id;
    }

    public String getLast_num() {
        return last_num;
    }

    /**
     * Setting last_num does not change project_num; the two are kept independently.
     */
    public void setLast_num(String last_num) {
        this.last_num = last_num;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getProject_dval() {
        return project_dval;
    }

    public void setProject_dval(String project_dval) {
        this.project_dval = project_dval;
    }

    public String getProject_num() {
        return project_num;
    }

    public void setProject_num(String project_num) {
        this.project_num = project_num;
    }

    public String getProject_zval() {
        return project_zval;
    }

    public void setProject_zval(String project_zval) {
        this.project_zval = project_zval;
    }

    public String getProject_status() {
        return project_status;
    }

    public void setProject_status(String project_status) {
        this.project_status = project_status;
    }

    public String getIs_use() {
        return is_use;
    }

    /**
     * is_use is a string, not a boolean, so any test on it compares text, and any value is
     * accepted.
     */
    public void setIs_use(String is_use) {
        this.is_use = is_use;
    }

    @Override
    public String toString() {
        return "DetailProjectInfo{" +
                "id='" + id + '\'' +
                ", cid='" + cid + '\'' +
                ", project_name='" + project_name + '\'' +
                ", project_id='" + project_id + '\'' +
                ", project_dval='" + project_dval + '\'' +
                ", project_num='" + project_num + '\'' +
                ", project_zval='" + project_zval + '\'' +
                ", project_status='" + project_status + '\'' +
                ", is_use='" + is_use + '\'' +
                ", get_user_id='" + get_user_id + '\'' +
                ", last_num='" + last_num + '\'' +
                '}';
    }
}
