/*
 * Serializable pairing of a card name with a selected flag; the flag starts false and the name
 * null until their setters run.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

public class CardTypeData implements Serializable {
    private String cardname;
    private boolean cardselect;

    public String getCardname() {
        return cardname;
    }

    public void setCardname(String cardname) {
        this.cardname = cardname;
    }

    public boolean isCardselect() {
        return cardselect;
    }

    public void setCardselect(boolean cardselect) {
        this.cardselect = cardselect;
    }

    /**
     * The name is printed quoted and the flag bare, e.g. CardTypeData{cardname='x',
     * cardselect=true}.
     */
    @Override
    public String toString() {
        return "CardTypeData{" +
                "cardname='" + cardname + '\'' +
                ", cardselect=" + cardselect +
                '}';
    }
}
