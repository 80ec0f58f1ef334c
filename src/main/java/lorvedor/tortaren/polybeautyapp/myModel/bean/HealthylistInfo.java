/*
 * Holds one row of the health report list: id, exam time, institution, tjnum and report name, all
 * strings, with getters, setters and a toString.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * One health report row; medical_time is seconds.
 */
public class HealthylistInfo implements Serializable {
    private String id;
    /**
     * As a string of seconds, it must be parsed and multiplied by 1000 before use as Java
     * milliseconds; "86400" becomes 86400000 ms, one day.
     */
    private String medical_time;
    private String hospital;
    /**
     * tjnum is kept as the string received; nothing here parses or checks it, and it is null when
     * the reply omits it.
     */
    private String tjnum;
    private String report_name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMedical_time() {
        return medical_time;
    }

    public void setMedical_time(String medical_time) {
        this.medical_time = medical_time;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getTjnum() {
        return tjnum;
    }

    public void setTjnum(String tjnum) {
        this.tjnum = tjnum;
    }

    public String getReport_name() {
        return report_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    @Override
    public String toString() {
        return "HealthylistInfo{" +
                "id='" + id + '\'' +
                ", medical_time='" + medical_time + '\'' +
                ", hospital='" + hospital + '\'' +
                ", tjnum='" + tjnum + '\'' +
                ", report_name='" + report_name + '\'' +
                '}';
    }
}
