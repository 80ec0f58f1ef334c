/*
 * Serializable holder for a list of Mendianmendian entries stored as mendian; the getter returns
 * that list itself and toString prints it.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

public class ExperienceMendian implements Serializable {
    private List<Mendianmendian> mendian;

    public List<Mendianmendian> getMendian() {
        return mendian;
    }

    public void setMendian(List<Mendianmendian> mendian) {
        this.mendian = mendian;
    }

    @Override
    public String toString() {
        return "ExperienceMendian{" +
                "mendian=" + mendian +
                '}';
    }
}
