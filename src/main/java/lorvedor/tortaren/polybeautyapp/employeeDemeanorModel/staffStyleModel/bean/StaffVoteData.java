/*
 * Holds one vote activity's data: its image, name, rule texts, people, total and look counts,
 * remaining days, start and end times, and a rank and subtract pair. It is a mutable Serializable
 * bean with a getter and setter per field and a toString for logging. StaffMainModelImpl passes an
 * instance of this class to the listener's showActivityData when the vote-list request succeeds.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean;

import java.io.Serializable;

public class StaffVoteData implements Serializable{
    /**
     * All fields are Strings, including counts and times, so any numeric or date use needs parsing
     * by the caller, which must handle null.
     */
    private String activity_img;
    private String people_nums;
    private String total_num;
    private String a_id;
    private String look_num;
    private String last_days;
    private String start_time;
    private String end_time;//活动的结束时间
    private String rule;
    private String activity_name;
    private String h5rule;
    /**
     * rank, subtract and total_num have the same names as fields in EmployeeDetailData, but the
     * two beans keep separate copies and nothing here links them.
     */
    private String rank;
    private String subtract;

    /**
     * Getters return the stored value unchanged, so an absent field reads as null, not as an empty
     * string.
     */
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getSubtract() {
        return subtract;
    }

    public void setSubtract(String subtract) {
        this.subtract = subtract;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public void setActivity_name(String activity_name) {
        this.activity_name = activity_name;
    }

    public String getActivity_img() {
        return activity_img;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public String getPeople_nums() {
        return people_nums;
    }

    public void setPeople_nums(String people_nums) {
        this.people_nums = people_nums;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getA_id() {
        return a_id;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public String getLook_num() {
        return look_num;
    }

    public void setLook_num(String look_num) {
        this.look_num = look_num;
    }

    public String getLast_days() {
        return last_days;
    }

    public void setLast_days(String last_days) {
        this.last_days = last_days;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public String getH5rule() {
        return h5rule;
    }

    public void setH5rule(String h5rule) {
        this.h5rule = h5rule;
    }

    /**
     * Prints every field quoted, in the order the fields are declared; null values appear as null
     * without failing.
     */
    @Override
    public String toString() {
        return "StaffVoteData{" +
                "activity_img='" + activity_img + '\'' +
                ", people_nums='" + people_nums + '\'' +
                ", total_num='" + total_num + '\'' +
                ", a_id='" + a_id + '\'' +
                ", look_num='" + look_num + '\'' +
                ", last_days='" + last_days + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", rule='" + rule + '\'' +
                ", activity_name='" + activity_name + '\'' +
                ", h5rule='" + h5rule + '\'' +
                ", rank='" + rank + '\'' +
                ", subtract='" + subtract + '\'' +
                '}';
    }
}
