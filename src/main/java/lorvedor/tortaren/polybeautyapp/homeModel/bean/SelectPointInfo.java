/*
 * Describes one slot with the date as three ints and the time as one unformatted string; select is
 * a text flag, while hasSelect is a separate boolean starting false.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * One time slot of a day; select "1" free, hasSelect marks the chosen slot.
 */
public class SelectPointInfo implements Serializable {

    private int year;
    private int month;
    private int day;
    /**
     * One string rather than two ints, so hour and minute must be split from it before any
     * arithmetic.
     */
    private String hourminute;
    private String select;
    /**
     * Independent of select: setting hasSelect does not check that the slot is free.
     */
    private boolean hasSelect;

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

    public String getHourminute() {
        return hourminute;
    }

    public void setHourminute(String hourminute) {
        this.hourminute = hourminute;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public boolean isHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(boolean hasSelect) {
        this.hasSelect = hasSelect;
    }
}
