/*
 * Lets the view ask for one page of articles by token.
 */
package lorvedor.tortaren.polybeautyapp.main.expressMvp.presenter;

/**
 * view和model的协调处理
 */

public interface ExpressNewslstPresenter {
    void getExpressNewsLst(String token,int page);
}
