/*
 * Wraps the staff list under data; getData returns the stored list, not a copy, and null until
 * setData has been called.
 */
package lorvedor.tortaren.polybeautyapp.homeModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 可预约员工 (getemployee).
 */
public class EmployeeBean implements Serializable {

    private List<EmployeeData> data;

    public List<EmployeeData> getData() {
        return data;
    }

    public void setData(List<EmployeeData> data) {
        this.data = data;
    }
}
