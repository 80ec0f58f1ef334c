/*
 * Carries one health report's details as strings plus a list of photo urls, with getters, setters
 * and a toString.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Details of one health report: institution, exam time, name, photo urls and PDF url.
 */
public class HealthylistsData implements Serializable {
    private String hospital;
    private String medical_time;
    private String report_name;
    /**
     * pdf is a single url string, separate from the photos, so a report may have both, either or
     * neither.
     */
    private String pdf;
    /**
     * pic holds any number of photo urls. An empty list means no photos, and null means setPic was
     * never called. getPic returns the stored list itself, not a copy.
     */
    private List<String> pic;

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getMedical_time() {
        return medical_time;
    }

    public void setMedical_time(String medical_time) {
        this.medical_time = medical_time;
    }

    public String getReport_name() {
        return report_name;
    }

    public void setReport_name(String report_name) {
        this.report_name = report_name;
    }

    public String getPdf() {
        return pdf;
    }

    public void setPdf(String pdf) {
        this.pdf = pdf;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    @Override
    public String toString() {
        return "HealthylistsData{" +
                "hospital='" + hospital + '\'' +
                ", medical_time='" + medical_time + '\'' +
                ", report_name='" + report_name + '\'' +
                ", pdf='" + pdf + '\'' +
                ", pic=" + pic +
                '}';
    }
}
