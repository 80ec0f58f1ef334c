/*
 * Holds one contestant row as six text fields with plain getters and setters. Every value,
 * including the vote count and the vote flag, stays a String. A caller that sums tickets or tests
 * is_vote therefore has to parse or compare the text itself; nothing here converts or validates
 * it.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean;

import java.io.Serializable;

/**
 * One contestant in the contest list: number is the contest number, tickets the votes,
 * is_vote "1" while the user may still vote.
 */
public class StaffInfosInfo implements Serializable {
    private String number;
    private String nickname;
    private String img;
    private String shop_name;
    /**
     * Vote count as text, for example "12"; Integer.parseInt turns that into 12, but throws on
     * null or on non-numeric text.
     */
    private String tickets;
    /**
     * Test this with "1".equals(is_vote), not ==, which compares references; that form is also
     * false, not an exception, when the field is null.
     */
    private String is_vote;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getTickets() {
        return tickets;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    public String getIs_vote() {
        return is_vote;
    }

    public void setIs_vote(String is_vote) {
        this.is_vote = is_vote;
    }

    @Override
    public String toString() {
        return "StaffInfosInfo{" +
                "number='" + number + '\'' +
                ", nickname='" + nickname + '\'' +
                ", img='" + img + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", tickets='" + tickets + '\'' +
                ", is_vote='" + is_vote + '\'' +
                '}';
    }
}
