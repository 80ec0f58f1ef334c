/*
 * Serializable holder of four strings: a display label, plus a date split into year, month and day
 * parts. Nothing here parses or checks them, so the format, padding, and agreement between label
 * and date are up to whoever fills it. toString quotes each value.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;

/**
 * One row of the day picker when publishing: days is its label ("第一天", "第 2 天"),
 * year, month and day its date.
 */
public class SelectProjectTime implements Serializable {
    private String days;
    /**
     * Kept as separate strings rather than a date type, so nothing checks that together they form
     * a real calendar date.
     */
    private String year;
    private String month;
    private String day;

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    @Override
    public String toString() {
        return "SelectProjectTime{" +
                "days='" + days + '\'' +
                ", year='" + year + '\'' +
                ", month='" + month + '\'' +
                ", day='" + day + '\'' +
                '}';
    }
}
