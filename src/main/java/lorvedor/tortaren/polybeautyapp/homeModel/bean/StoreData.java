/*
 * Holds one store's details: name, img, address and phone strings, a storeImg list and three
 * scores kept as text. Getters return the stored references, so the storeImg list is shared with
 * whoever set it.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

public class StoreData implements Serializable {

    private String name;
    private String img;
    private String address;
    private String phone;
    /**
     * Null until set, which differs from an empty list; iterating it needs a null check.
     */
    private List<String> storeImg;
    /**
     * The three scores are separate strings; nothing here computes totalScore from the other two,
     * so they can disagree.
     */
    private String totalScore;
    private String attitudeScore;
    private String milieuScore;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public List<String> getStoreImg() {
        return storeImg;
    }

    public void setStoreImg(List<String> storeImg) {
        this.storeImg = storeImg;
    }

    public String getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(String totalScore) {
        this.totalScore = totalScore;
    }

    public String getAttitudeScore() {
        return attitudeScore;
    }

    public void setAttitudeScore(String attitudeScore) {
        this.attitudeScore = attitudeScore;
    }

    public String getMilieuScore() {
        return milieuScore;
    }

    public void setMilieuScore(String milieuScore) {
        this.milieuScore = milieuScore;
    }
}
