/*
 * Holds one ranking row as six text fields with plain getters and setters. rank and total_num are
 * Strings like the rest, so ordering or arithmetic on them needs parsing first. Comparing them as
 * text misorders values; for example, "10" sorts before "9".
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.bean;

import java.io.Serializable;

/**
 * One row of the vote ranking: rank starts at 1, total_num is the votes.
 */
public class VoteRankInfo implements Serializable {
    /**
     * Text, not a number; parse it, for example Integer.parseInt("3") gives 3, before comparing
     * rows or testing for first place.
     */
    private String rank;
    private String number;
    private String username;
    private String img;
    private String shop_name;
    /**
     * Vote total as text; Integer.parseInt turns "120" into 120 but throws on null or on
     * non-numeric text.
     */
    private String total_num;

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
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

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    @Override
    public String toString() {
        return "VoteRankInfo{" +
                "rank='" + rank + '\'' +
                ", number='" + number + '\'' +
                ", username='" + username + '\'' +
                ", img='" + img + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", total_num='" + total_num + '\'' +
                '}';
    }
}
