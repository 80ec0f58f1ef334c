/*
 * Describes one staff member entirely as strings, so score is not numeric here and must be parsed
 * before any sorting or arithmetic.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;

/**
 * One staff member; state "1" means free at the asked time.
 */
public class EmployeeData implements Serializable {

    private String uid;
    private String nickname;
    private String phone;
    private String img;
    /**
     * Kept as text, so comparing two scores as strings puts "10" before "9".
     */
    private String score;
    /**
     * Text, not boolean: an unset instance returns null, so writing "1".equals(getState()) keeps
     * the check from throwing.
     */
    private String state;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
