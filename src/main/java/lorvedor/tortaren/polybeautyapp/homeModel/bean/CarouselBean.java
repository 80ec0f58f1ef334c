/*
 * Wraps the banner list under info; getInfo returns the stored list itself, not a copy, and null
 * until setInfo runs.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 首页轮播 (Carousel).
 */
public class CarouselBean implements Serializable {

    private List<Carouselnfo> info;

    public List<Carouselnfo> getInfo() {
        return info;
    }

    public void setInfo(List<Carouselnfo> info) {
        this.info = info;
    }
}
