/*
 * Serializable holder for a list of Staffstaff entries stored as staff; the getter returns that
 * same list and toString prints it in braces.
 */
package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;
import java.util.List;

public class ExperienceStaffid implements Serializable {
    private List<Staffstaff> staff;

    public List<Staffstaff> getStaff() {
        return staff;
    }

    public void setStaff(List<Staffstaff> staff) {
        this.staff = staff;
    }

    @Override
    public String toString() {
        return "ExperienceStaffid{" +
                "staff=" + staff +
                '}';
    }
}
