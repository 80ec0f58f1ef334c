/*
 * Holds three text values for one staff member, name, userName and userImg, each set and read
 * through its own plain setter and getter with no checks or conversion.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * One staff member of an appointment.
 */
public class MakeinfoStaff implements Serializable {
    private String name;
    private String userName;
    private String userImg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    @Override
    public String toString() {
        // Concatenation prints a null field as the word null inside the quotes, so an unset
        // userImg shows as userImg='null'.
        return "MakeinfoStaff{" +
                "name='" + name + '\'' +
                ", userName='" + userName + '\'' +
                ", userImg='" + userImg + '\'' +
                '}';
    }
}
