/*
 * Receives model outcomes: network failure, need to log in again, or anchor data.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP.model.LivePlayerModelListener;

public interface LivePlayerFinishedListener {


	void showNoInetErrorMsg();

	void reLogin();

	void showAnchorinfoUrl(Object data);

	void showAnchorguanzhuUrl(Object data);
}
