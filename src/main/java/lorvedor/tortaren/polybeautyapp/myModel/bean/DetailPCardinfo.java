/*
 * Serializable record of fifteen string fields describing one card, each with a plain getter and
 * setter. Every setter stores its value as given, so null is allowed everywhere and no format is
 * enforced. toString prints all fifteen fields quoted in declaration order for logging.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and streams written before such a change can no longer be read.
 */
public class DetailPCardinfo implements Serializable {

    private String id;
    private String pcard_name;
    private String pcard_number;
    /**
     * pcard_start and pcard_end are kept as separate strings; nothing here parses them or checks
     * their order.
     */
    private String pcard_start;
    private String pcard_end;
    private String pcard_type;
    private String pcard_city;
    private String pcard_shop;
    private String pcard_style;
    private String pcard_desc;
    /**
     * Stored as given; no format check happens here.
     */
    private String pcard_imgurl;
    private String pcard_english;
    /**
     * pcard_value is a string, so arithmetic on it needs parsing by the caller, which fails on
     * null or non-numeric text.
     */
    private String pcard_value;
    private String add_time;
    /**
     * Status is a free string rather than an enum, so any value a caller sets is accepted.
     */
    private String pcard_status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPcard_name() {
        return pcard_name;
    }

    public void setPcard_name(String pcard_name) {
        this.pcard_name = pcard_name;
    }

    public String getPcard_number() {
        return pcard_number;
    }

    public void setPcard_number(String pcard_number) {
        this.pcard_number = pcard_number;
    }

    public String getPcard_start() {
        return pcard_start;
    }

    public void setPcard_start(String pcard_start) {
        this.pcard_start = pcard_start;
    }

    public String getPcard_end() {
        return pcard_end;
    }

    public void setPcard_end(String pcard_end) {
        this.pcard_end = pcard_end;
    }

    public String getPcard_type() {
        return pcard_type;
    }

    public void setPcard_type(String pcard_type) {
        this.pcard_type = pcard_type;
    }

    public String getPcard_city() {
        return pcard_city;
    }

    public void setPcard_city(String pcard_city) {
        this.pcard_city = pcard_city;
    }

    public String getPcard_shop() {
        return pcard_shop;
    }

    public void setPcard_shop(String pcard_shop) {
        this.pcard_shop = pcard_shop;
    }

    public String getPcard_style() {
        return pcard_style;
    }

    public void setPcard_style(String pcard_style) {
        this.pcard_style = pcard_style;
    }

    public String getPcard_desc() {
        return pcard_desc;
    }

    public void setPcard_desc(String pcard_desc) {
        this.pcard_desc = pcard_desc;
    }

    public String getPcard_imgurl() {
        return pcard_imgurl;
    }

    public void setPcard_imgurl(String pcard_imgurl) {
        this.pcard_imgurl = pcard_imgurl;
    }

    public String getPcard_english() {
        return pcard_english;
    }

    public void setPcard_english(String pcard_english) {
        this.pcard_english = pcard_english;
    }

    public String getPcard_value() {
        return pcard_value;
    }

    public void setPcard_value(String pcard_value) {
        this.pcard_value = pcard_value;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getPcard_status() {
        return pcard_status;
    }

    public void setPcard_status(String pcard_status) {
        this.pcard_status = pcard_status;
    }

    @Override
    public String toString() {
        // A null field prints as 'null' inside quotes, which looks like text, so test the fields
        // against null rather than reading this output.
        return "DetailPCardinfo{" +
                "id='" + id + '\'' +
                ", pcard_name='" + pcard_name + '\'' +
                ", pcard_number='" + pcard_number + '\'' +
                ", pcard_start='" + pcard_start + '\'' +
                ", pcard_end='" + pcard_end + '\'' +
                ", pcard_type='" + pcard_type + '\'' +
                ", pcard_city='" + pcard_city + '\'' +
                ", pcard_shop='" + pcard_shop + '\'' +
                ", pcard_style='" + pcard_style + '\'' +
                ", pcard_desc='" + pcard_desc + '\'' +
                ", pcard_imgurl='" + pcard_imgurl + '\'' +
                ", pcard_english='" + pcard_english + '\'' +
                ", pcard_value='" + pcard_value + '\'' +
                ", add_time='" + add_time + '\'' +
                ", pcard_status='" + pcard_status + '\'' +
                '}';
    }
}
