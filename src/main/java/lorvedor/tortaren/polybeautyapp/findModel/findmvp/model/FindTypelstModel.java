/*
 * Contract for four asynchronous requests: the header sort, one page of a type's list, a follow
 * request and a like request. None of them returns a value; each reports through the given
 * listener, and FindTypelstModelImpl passes the position argument back unchanged in the follow and
 * like callbacks.
 */
package lorvedor.tortaren.polybeautyapp.findModel.findmvp.model;

import lorvedor.tortaren.polybeautyapp.findModel.findmvp.model.modelListener.FindTypelstFinishedListener;

public interface FindTypelstModel {
    void getDataLst(String token, int pageNum, String typeId, FindTypelstFinishedListener finishedListener);

    void getHeadSort(String token, FindTypelstFinishedListener finishedListener);

    void getFollow(String token, String uid, int mCurrentPosition, FindTypelstFinishedListener finishedListener);

    void getGood(String token, String notesDayId, int mCurrentPosition, FindTypelstFinishedListener finishedListener);
}
