package lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener;

/**
 * Callbacks for loading goods info and for paying. Payment has its own progress pair and its own
 * result pair.
 */
public interface BuyGoodsInfoFinishedListener {
    void showPayProgress();//展示加载圈
    void hidePayProgress();//隐藏加载圈
    void onSuccess(Object bean);//获取数据成功
    void onError();  //error
    void onEmpty(); //空数据
    void onReLogin();//重新登陆
    void showPaySuccessData(Object bean);//展示支付结果
    void showPayError();  //支付回调出错

    void hideProgress();

}
