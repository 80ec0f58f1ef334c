/*
 * Callbacks a model uses to report a failure, an expired login or an empty result.
 */
package lorvedor.tortaren.polybeautyapp.baseMvp;

/**
 * Model 加载数据的公共回调
 */
public interface BaseLoadDataListener {

    void onError();

    void onReLogin();

    void onEmptyData();
}
