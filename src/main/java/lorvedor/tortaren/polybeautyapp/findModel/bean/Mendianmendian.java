package lorvedor.tortaren.polybeautyapp.findModel.bean;

import java.io.Serializable;

/**
 * One store entry of ExperienceMendian; nothing reads its fields.
 */
public class Mendianmendian implements Serializable {

    @Override
    public String toString() {
        return "Mendianmendian{" +
                '}';
    }
}
