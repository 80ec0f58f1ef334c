/*
 * One withdrawal bank card held as three strings; BankCardLstItemAdapter shows the name and number
 * and passes bank_id to the delete callback.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.bean;

import java.io.Serializable;

/**
 * 提现银行卡
 */

public class BankListData implements Serializable {
    /**
     * Kept as a String and passed unchanged to BankCardEditDelete.deleteBankCard when the row's
     * delete view is tapped.
     */
    private String bank_id;
    private String bank_name;
    /**
     * Shown exactly as stored; an empty value displays blank.
     */
    private String bank_number;

    public String getBank_id() {
        return bank_id;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_number() {
        return bank_number;
    }

    public void setBank_number(String bank_number) {
        this.bank_number = bank_number;
    }

    @Override
    public String toString() {
        return "BankListData{" +
                "bank_id='" + bank_id + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", bank_number='" + bank_number + '\'' +
                '}';
    }
}
