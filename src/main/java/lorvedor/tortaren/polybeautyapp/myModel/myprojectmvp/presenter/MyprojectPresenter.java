/*
 * Declares the project-list presenter: one call that loads a page of projects for a token.
 */
package lorvedor.tortaren.polybeautyapp.myModel.myprojectmvp.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

public interface MyprojectPresenter extends BasePresenter {
    void getReportLstData(String page, String token);
}
