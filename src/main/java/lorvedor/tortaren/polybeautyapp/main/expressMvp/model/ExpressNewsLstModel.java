/*
 * Declares the single request that loads one page of articles and reports through a listener.
 */
package lorvedor.tortaren.polybeautyapp.main.expressMvp.model;

import lorvedor.tortaren.polybeautyapp.main.expressMvp.model.modelImpl.ExpressNewsLstFinishedListener;

/**
 * 对数据处理
 */

public interface ExpressNewsLstModel {
    void getExpressNewsLst(String token,int page,ExpressNewsLstFinishedListener finishedListener);

}
