/*
 * Presenter contract for loading income information with a session token.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

public interface MyincomePresenter extends BasePresenter {
    void getMyincomeInfo(String TOKEN);

}
