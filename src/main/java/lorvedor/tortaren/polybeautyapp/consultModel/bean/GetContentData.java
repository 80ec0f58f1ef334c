/*
 * Holds one expert's profile as mostly text fields plus one list of category names. The yes/no
 * fields and the counters are kept as text, so every comparison or calculation on them happens in
 * the caller. The getters return what the setters stored, with no conversion or defaulting.
 */
package lorvedor.tortaren.polybeautyapp.consultModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An expert's profile: juese is the job, pingfen the average rating, renzheng "1" when
 * certified, zixun the number of consultations, paiming the rank, shanchang what the expert is
 * good at, trades the introduction, status "1" when the user follows the expert, accid the IM
 * account, zx_class the consultation categories, url the avatar.
 */
public class GetContentData implements Serializable {
    private String nickname;
    private String juese;
    /**
     * Text, so it must be parsed before it is shown as a rating or compared; for example
     * Float.parseFloat("4.8") gives 4.8f.
     */
    private String pingfen;
    /**
     * A String rather than a boolean, so a check must compare text; "1".equals(getRenzheng()) also
     * copes with null by giving false.
     */
    private String renzheng;
    /**
     * A count kept as text; Integer.parseInt is needed before any arithmetic, and it throws on
     * null or on a non-numeric value.
     */
    private String zixun;
    /**
     * A rank kept as text, so sorting on it as a string would put "10" before "9".
     */
    private String paiming;
    private String shanchang;
    private String trades;
    /**
     * Compare it as text, the same way as renzheng. After a follow or unfollow, the local copy
     * only changes if setStatus is called.
     */
    private String status;
    /**
     * The account used to open a chat with this expert; a null here leaves no peer to address.
     */
    private String accid;
    /**
     * The underscore is shared with getZx_class and setZx_class, so all three must be renamed
     * together. The list may be null or empty.
     */
    private List<String> zx_class;
    private String url;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getJuese() {
        return juese;
    }

    public void setJuese(String juese) {
        this.juese = juese;
    }

    public String getPingfen() {
        return pingfen;
    }

    public void setPingfen(String pingfen) {
        this.pingfen = pingfen;
    }

    public String getRenzheng() {
        return renzheng;
    }

    public void setRenzheng(String renzheng) {
        this.renzheng = renzheng;
    }

    public String getZixun() {
        return zixun;
    }

    public void setZixun(String zixun) {
        this.zixun = zixun;
    }

    public String getPaiming() {
        return paiming;
    }

    public void setPaiming(String paiming) {
        this.paiming = paiming;
    }

    public String getShanchang() {
        return shanchang;
    }

    public void setShanchang(String shanchang) {
        this.shanchang = shanchang;
    }

    public String getTrades() {
        return trades;
    }

    public void setTrades(String trades) {
        this.trades = trades;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAccid() {
        return accid;
    }

    public void setAccid(String accid) {
        this.accid = accid;
    }

    public List<String> getZx_class() {
        return zx_class;
    }

    public void setZx_class(List<String> zx_class) {
        this.zx_class = zx_class;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Debug text only; prints the list through List.toString and nulls as the word null.
     */
    @Override
    public String toString() {
        return "GetContentData{" +
                "nickname='" + nickname + '\'' +
                ", juese='" + juese + '\'' +
                ", pingfen='" + pingfen + '\'' +
                ", renzheng='" + renzheng + '\'' +
                ", zixun='" + zixun + '\'' +
                ", paiming='" + paiming + '\'' +
                ", shanchang='" + shanchang + '\'' +
                ", trades='" + trades + '\'' +
                ", status='" + status + '\'' +
                ", accid='" + accid + '\'' +
                ", zx_class=" + zx_class +
                ", url='" + url + '\'' +
                '}';
    }
}
