/*
 * Fetches the user's income info using a token, and hands the result to a
 * MyIncomeFinishedListener.
 */
package lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model;

import lorvedor.tortaren.polybeautyapp.goodsdistributeModel.model.modelListener.MyIncomeFinishedListener;

/**
 * 收益推广数据
 */

public interface MyIncomeModel {

    void getMyincomeInfo(String token, MyIncomeFinishedListener listener);

}
