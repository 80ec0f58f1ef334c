/*
 * Starts the two staff page requests and reports each outcome to the listener passed in.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.staffmainModel;

import java.util.Map;

public interface StaffMainModel {
    void getStaffVoteLst(String token, StaffMainFinishedListener finishedListener);

    void getStaffInfosrLst(Map<String, String> params, StaffMainFinishedListener finishedListener);
}
