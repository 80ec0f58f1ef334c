/*
 * Serializable group of three values: a display type string, a letter string and a CityInfo list.
 * The accessors pass these through unchanged, and toString prints all three.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 选择城市对象
 */

public class SelectCityData implements Serializable {

    private String showCityType;//显示类型
    private String charStr;//首个字母
    /**
     * Stored by reference: setCityList keeps the caller's list, so later changes to that list show
     * through getCityList.
     */
    private List<CityInfo> cityList;

    public String getShowCityType() {
        return showCityType;
    }

    public void setShowCityType(String showCityType) {
        this.showCityType = showCityType;
    }


    public String getCharStr() {
        return charStr;
    }

    public void setCharStr(String charStr) {
        this.charStr = charStr;
    }

    public List<CityInfo> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityInfo> cityList) {
        this.cityList = cityList;
    }

    @Override
    public String toString() {
        return "SelectCityData{" +
                "showCityType='" + showCityType + '\'' +
                ", charStr='" + charStr + '\'' +
                ", cityList=" + cityList +
                '}';
    }
}
