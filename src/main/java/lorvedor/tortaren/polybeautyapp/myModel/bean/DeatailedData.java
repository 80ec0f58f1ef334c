/*
 * Holds one page of ExpenReceiptInfo rows for the record lists, with a getter, a setter and a
 * toString.
 */
package lorvedor.tortaren.polybeautyapp.myModel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of records.
 */
public class DeatailedData implements Serializable {
    private List<ExpenReceiptInfo> list;

    public List<ExpenReceiptInfo> getList() {
        return list;
    }

    public void setList(List<ExpenReceiptInfo> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "DeatailedData{" +
                "list=" + list +
                '}';
    }
}
