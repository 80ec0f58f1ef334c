/*
 * Presenter contract with one teardown hook, onDestroy, for its owner to call.
 */
package lorvedor.tortaren.polybeautyapp.baseMvp;

/**
 * Presenter 基础接口
 */
public interface BasePresenter {

    void onDestroy();
}
