/*
 * Joins the view and the model. The view asks for a page through getExpressNewsLst, which hands
 * the token and page to the model with this object as listener, and each listener callback is
 * forwarded to the view method of the same name. The model is created in the constructor, so every
 * presenter uses ExpressNewsLstModelImpl.
 */
package lorvedor.tortaren.polybeautyapp.main.expressMvp.presenter;

import lorvedor.tortaren.polybeautyapp.main.expressMvp.ExpressNewsLstView;
import lorvedor.tortaren.polybeautyapp.main.expressMvp.model.ExpressNewsLstModel;
import lorvedor.tortaren.polybeautyapp.main.expressMvp.model.modelImpl.ExpressNewsLstFinishedListener;
import lorvedor.tortaren.polybeautyapp.main.expressMvp.model.modelImpl.ExpressNewsLstModelImpl;

import java.util.List;

public class ExpressNewslstPresenterImpl
        implements ExpressNewsLstFinishedListener,
                    ExpressNewslstPresenter {
    private ExpressNewsLstView newsLstView;
    private ExpressNewsLstModel newsLstModel;

    public ExpressNewslstPresenterImpl(ExpressNewsLstView newsLstView) {
        this.newsLstView = newsLstView;
        this.newsLstModel=new ExpressNewsLstModelImpl();
    }

    @Override
    public void showNomoreData(int page, int pageNum) {
        // Each forward checks the view for null, so a callback that arrives with no view set is
        // dropped.
        if (newsLstView!=null){
            newsLstView.showNomoreData(page,pageNum);
        }
    }

    @Override
    public void showNoInetErrorMsg() {
        if (newsLstView!=null){
            newsLstView.showNoInetErrorMsg();
        }
    }

    @Override
    public void reLogin() {
        if (newsLstView!=null){
            newsLstView.reLogin();
        }
    }

    @Override
    public void showLstData(List list, int pageNum) {
        if (newsLstView!=null){
            newsLstView.showLstData(list, pageNum);
        }
    }

    @Override
    public void showEmptyView() {
        if (newsLstView!=null){
            newsLstView.showEmptyView();
        }
    }

    @Override
    public void hintEmptyView() {
        if (newsLstView!=null){
            newsLstView.hintEmptyView();
        }
    }

    @Override
    public void getExpressNewsLst(String token, int page) {

        // Passing this makes the model's results come back through the forwarding methods above,
        // not straight to the view.
        newsLstModel.getExpressNewsLst(token, page, this);
    }
}
