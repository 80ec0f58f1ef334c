/*
 * Connects the live player view to its model: view requests go to the model with the presenter
 * itself as listener, and the model's callbacks are relayed back to the view. The view reference
 * is cleared in onDestroy, and every relay checks it, so replies that arrive after that are
 * dropped.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP.presenter.presenterImpl;

import lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP.LivePlayerView;
import lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP.model.LivePlayerModel;
import lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP.model.LivePlayerModelListener.LivePlayerFinishedListener;
import lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP.model.modelImpl.LivePlayerModelImpl;
import lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP.presenter.LivePlayerViewPresenter;

public class LivePlayerViewPresenterImpl implements LivePlayerFinishedListener, LivePlayerViewPresenter {
	private LivePlayerView playerView;
	private LivePlayerModel playerModel;

	public LivePlayerViewPresenterImpl(LivePlayerView playerView) {
		this.playerView = playerView;
		// The model is created here rather than passed in, so each presenter owns its own model
		// instance.
		playerModel = new LivePlayerModelImpl();
	}
	@Override
	public void getSignoutUrl(String token, String id, String roomID) {
		// Passing this as the listener is what routes model results into the relay methods below.
		playerModel.getSignoutUrl(token, id, roomID, this);
	}

	@Override
	public void getAnchorinfoUrl(String token, String id) {
		playerModel.getAnchorinfoUrl(token, id, this);
	}

	@Override
	public void getAnchorguanzhuUrl(String token, String id) {
		playerModel.getAnchorguanzhuUrl(token, id, this);
	}

	@Override
	public void onDestroy() {
		playerView = null;//断开View引用
	}

	@Override
	public void showNoInetErrorMsg() {
		if (playerView != null) {
			playerView.showNoInetErrorMsg();
		}
	}
	@Override
	public void reLogin() {
		if (playerView != null) {
			playerView.reLogin();
		}
	}

	@Override
	public void showAnchorinfoUrl(Object data) {
		if (playerView != null) {
			playerView.showAnchorinfoUrl(data);
		}
	}

	@Override
	public void showAnchorguanzhuUrl(Object data) {
		if (playerView != null) {
			playerView.showAnchorguanzhuUrl(data);
		}
	}
}
