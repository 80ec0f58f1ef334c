/*
 * Lets the view request the vote activity (by token) and the staff list (by parameter map).
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.staffmainModel;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

import java.util.Map;

public interface StaffMainPresenter extends BasePresenter {
    void getStaffVoteLst(String token);

    void getStaffInfosrLst(Map<String,String> params);
}
