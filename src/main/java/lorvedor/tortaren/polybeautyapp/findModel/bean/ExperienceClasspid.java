/*
 * Serializable holder for a list of ExperienceTage entries stored as tage; the getter returns that
 * same list, not a copy, and toString prints it.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

public class ExperienceClasspid implements Serializable {
    private List<ExperienceTage> tage;

    public List<ExperienceTage> getTage() {
        return tage;
    }

    public void setTage(List<ExperienceTage> tage) {
        this.tage = tage;
    }

    @Override
    public String toString() {
        return "ExperienceClasspid{" +
                "tage=" + tage +
                '}';
    }
}
