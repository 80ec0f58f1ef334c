/*
 * Holds one appointment day and time as separate int fields plus a flag, with no checks or
 * calendar logic; each value is whatever a setter last stored, and an unset instance reads as
 * zeros and false.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * One day (and time) offered for an appointment; appoint marks the chosen day.
 */
public class AppointTime implements Serializable {

    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    /**
     * Starts false, so a newly built day stays unmarked until setAppoint(true) is called on it.
     */
    private boolean appoint;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public boolean isAppoint() {
        return appoint;
    }

    public void setAppoint(boolean appoint) {
        this.appoint = appoint;
    }
}
