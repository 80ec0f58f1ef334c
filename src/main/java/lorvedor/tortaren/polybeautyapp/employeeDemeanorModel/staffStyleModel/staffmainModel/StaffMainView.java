/*
 * Shows the outcome of the staff page requests: an error, a re-login, staff data or activity data.
 */
package lorvedor.tortaren.polybeautyapp.employeeDemeanorModel.staffStyleModel.staffmainModel;

public interface StaffMainView {
    void showNoInetErrorMsg();

    void reLogin();

    void showStaffListData(Object staffInfosData);

    void showActivityData(Object object);
}
