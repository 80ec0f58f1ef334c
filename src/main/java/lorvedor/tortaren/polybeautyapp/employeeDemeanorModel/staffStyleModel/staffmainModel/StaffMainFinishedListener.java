/*
 * Receives the outcome of the staff page requests: a network error, a re-login demand, or a parsed
 * data object.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.staffmainModel;

public interface StaffMainFinishedListener {
    void showNoInetErrorMsg();

    void reLogin();

    void showStaffListData(Object staffInfosData);

    void showActivityData(Object object);
}
