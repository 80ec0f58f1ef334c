package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * The live room currently on air, as part of MyLiveInfo.
 */
public class MyLiveSeeding implements Serializable {

    @Override
    public String toString() {
        return "MyLiveSeeding{}";
    }
}
