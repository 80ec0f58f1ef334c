/*
 * Callbacks used by ShopThemeLstModelImp, whose code never calls showEmptyView or hintEmptyView.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener;

public interface ShopThemeLstFinishedListener {
    void showEmptyView() ;

    void hintEmptyView() ;

    void reLogin() ;

    void showLstData(Object bean) ;

    void hideProgress() ;
    //没有网络
    void showNoInetErrorMsg() ;
}
