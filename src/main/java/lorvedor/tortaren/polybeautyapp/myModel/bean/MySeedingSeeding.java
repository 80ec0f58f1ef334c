package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * The live room currently on air, as part of MySeedingInfo.
 */
public class MySeedingSeeding implements Serializable {

    @Override
    public String toString() {
        return "MySeedingSeeding{}";
    }
}
