/*
 * Presenter for a goods category screen, with two independent requests: the header sort tabs and a
 * page of goods for a type. Neither request method touches the view. Both go straight to a model
 * the presenter owns, with this object as listener. The model drives the view entirely through
 * callbacks, including showing and hiding list progress and the sort and list empty states. Each
 * callback is forwarded only while the view is set, and onDestroy clears it.
 */
package lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.presenterImpl;

import lorvedor.tortaren.polybeautyapp.shopmallModel.GoodsTypeLstView;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.GoodsTypelstModel;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelImpl.GoodsTypelstModelImpl;
import lorvedor.tortaren.polybeautyapp.shopmallModel.model.modelListener.GoodsTypelstFinishedListener;
import lorvedor.tortaren.polybeautyapp.shopmallModel.presenter.GoodsTypeLstPresenter;

import java.util.List;

/**
 * 商品列表P层
 */

public class GoodsTypelstPresenterImpl implements GoodsTypelstFinishedListener,GoodsTypeLstPresenter{
    /**
     * Set to null in onDestroy; every callback checks it first.
     */
    private GoodsTypeLstView goodsTypeLstView;
    private GoodsTypelstModel goodsTypelstModel;
    public GoodsTypelstPresenterImpl(GoodsTypeLstView goodsTypeLstView) {
        this.goodsTypeLstView = goodsTypeLstView;
        goodsTypelstModel=new GoodsTypelstModelImpl();
    }

    /**
     * Progress is shown only when the model calls back here; neither request method shows it
     * itself.
     */
    @Override
    public void showLstProgress() {
        if (goodsTypeLstView!=null){
            goodsTypeLstView.showLstProgress();
        }
    }

    @Override
    public void hideLstProgress() {
        if (goodsTypeLstView!=null){
            goodsTypeLstView.hideLstProgress();
        }
    }

    @Override
    public void showNoInetErrorMsg() {
        if (goodsTypeLstView!=null){
            goodsTypeLstView.showNoInetErrorMsg();
        }
    }

    @Override
    public void reLogin() {
        if (goodsTypeLstView!=null){
            goodsTypeLstView.reLogin();
        }
    }

    /**
     * The empty and hide callbacks for the sort header are separate from those for the goods list,
     * so each area can be empty on its own.
     */
    @Override
    public void showSortEmpty() {
        if (goodsTypeLstView!=null){
            goodsTypeLstView.showSortEmpty();
        }
    }

    @Override
    public void hideSort() {
        if (goodsTypeLstView!=null){
            goodsTypeLstView.hideSort();
        }
    }

    /**
     * The raw List is passed on as received; its element type comes from the model.
     */
    @Override
    public void showHeadSortData(List list) {
        if (goodsTypeLstView!=null){
            goodsTypeLstView.showHeadSortData(list);
        }
    }

    @Override
    public void showLstData(List list) {
        if (goodsTypeLstView!=null){
            goodsTypeLstView.showLstData(list);
        }
    }

    @Override
    public void showEmptyLst() {
        if (goodsTypeLstView!=null){
            goodsTypeLstView.showEmptyLst();
        }
    }

    @Override
    public void hideEmptyLst() {
        if (goodsTypeLstView!=null){
            goodsTypeLstView.hideEmptyLst();
        }
    }

    @Override
    public void showNomoreData(int type, int pagerNum) {
        if (goodsTypeLstView!=null){
            goodsTypeLstView.showNomoreData(type,pagerNum);
        }
    }

    @Override
    public void onDestroy() {
        goodsTypeLstView=null;
    }

    @Override
    public void getHeadSort(String type,String userId) {
        // No progress or view change happens here; every visible effect comes from model
        // callbacks.
        goodsTypelstModel.getHeadSort(type,userId,this);
    }

    @Override
    public void getDataLst(String type,int pagerNum,String userId) {
        // The type, page number and user id go to the model in that order.
        goodsTypelstModel.getDataLst(type,pagerNum,userId,this);
    }
}
