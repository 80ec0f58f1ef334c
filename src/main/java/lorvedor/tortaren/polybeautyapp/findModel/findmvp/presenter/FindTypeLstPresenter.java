package lorvedor.tortaren.polybeautyapp.findModel.findmvp.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

/**
 * 发现（心得广场）P层：分类、列表、点赞、关注
 */
public interface FindTypeLstPresenter extends BasePresenter {

    /**
     * Loads the categories of the square.
     */
    void getHeadSort(String token);

    /**
     * Loads page pageNum of the posts of category typeId.
     */
    void getDataLst(String token, int pageNum, String typeId);

    /**
     * Follows or unfollows the author uid of the post at position.
     */
    void getFollow(String token, String uid, int position);

    /**
     * Likes or unlikes the post notesDayId at position.
     */
    void getGood(String token, String notesDayId, int position);
}
