/*
 * Serializable holder for a list of TageName entries stored as tage; the getter returns that list
 * itself and toString prints it.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

public class TagsIdtagsid implements Serializable {
    private List<TageName> tage;

    public List<TageName> getTage() {
        return tage;
    }

    public void setTage(List<TageName> tage) {
        this.tage = tage;
    }

    @Override
    public String toString() {
        return "TagsIdtagsid{" +
                "tage=" + tage +
                '}';
    }
}
