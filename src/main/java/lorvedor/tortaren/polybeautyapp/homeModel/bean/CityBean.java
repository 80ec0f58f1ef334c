/*
 * Wraps a single CityCityInfo under info, not a list; getInfo returns null until setInfo stores
 * one.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * 城市列表 (CityList).
 */
public class CityBean implements Serializable {

    private CityCityInfo info;

    public CityCityInfo getInfo() {
        return info;
    }

    public void setInfo(CityCityInfo info) {
        this.info = info;
    }
}
