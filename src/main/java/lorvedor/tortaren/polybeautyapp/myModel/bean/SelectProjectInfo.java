package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;

/**
 * One project in the project pickers.
 */
public class SelectProjectInfo implements Serializable {

    @Override
    public String toString() {
        return "SelectProjectInfo{}";
    }
}
