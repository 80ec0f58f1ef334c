/*
 * Serializable pair of CityInfo lists, citylist for all cities and hotcity for the hot ones; the
 * setters keep the given list objects rather than copies.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

public class CityCityInfo implements Serializable {

    private List<CityInfo> citylist;//城市集合
    private List<CityInfo> hotcity;//这个是热门城市集合


    public List<CityInfo> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CityInfo> citylist) {
        this.citylist = citylist;
    }

    public List<CityInfo> getHotcity() {
        return hotcity;
    }

    public void setHotcity(List<CityInfo> hotcity) {
        this.hotcity = hotcity;
    }

    /**
     * A null list prints as null; otherwise List.toString formats each CityInfo element.
     */
    @Override
    public String toString() {
        return "CityCityInfo{" +
                "citylist=" + citylist +
                ", hotcity=" + hotcity +
                '}';
    }
}
