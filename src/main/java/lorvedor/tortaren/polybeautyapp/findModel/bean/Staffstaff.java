package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;

/**
 * One staff entry of ExperienceStaffid; nothing reads its fields.
 */
public class Staffstaff implements Serializable {

    @Override
    public String toString() {
        return "Staffstaff{" +
                '}';
    }
}
