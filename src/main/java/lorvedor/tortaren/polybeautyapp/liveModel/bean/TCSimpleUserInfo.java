/*
 * User entry with public mutable fields filled by one of two constructors. The eight-argument form
 * fills the gift fields and leaves httpType null. The four-argument form sets only user id,
 * nickname, head picture and httpType, leaving the gift Strings null and giftnum 0.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.bean;

public class TCSimpleUserInfo {
    public String userid;
    public String nickname;
    public String headpic;
    public String giftImgSrc;
    public String giftImgType;
    public int giftnum;
    public String giftName;
    public String douzi;

    public TCSimpleUserInfo(String _userid, String _nickname, String _headpic, String _giftImgSrc, String _giftImgType, int _giftnum, String _giftName, String _douzi) {
        userid = _userid;
        nickname = _nickname;
        headpic = _headpic;
        giftImgSrc = _giftImgSrc;
        giftImgType = _giftImgType;
        giftnum = _giftnum;
        giftName = _giftName;
        douzi = _douzi;
    }

    public TCSimpleUserInfo(String _userid, String _nickname, String _headpic, String _httpType) {
        userid = _userid;
        nickname = _nickname;
        headpic = _headpic;
        httpType = _httpType;
    }

    /**
     * Declared after the constructors but still a normal instance field, and only the
     * four-argument constructor assigns it.
     */
    public String httpType;

    @Override
    public String toString() {
        return "TCSimpleUserInfo{" +
                "userid='" + userid + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headpic='" + headpic + '\'' +
                ", giftImgSrc='" + giftImgSrc + '\'' +
                ", giftImgType='" + giftImgType + '\'' +
                ", giftnum=" + giftnum +
                ", giftName='" + giftName + '\'' +
                ", douzi='" + douzi + '\'' +
                ", httpType='" + httpType + '\'' +
                '}';
    }
}
