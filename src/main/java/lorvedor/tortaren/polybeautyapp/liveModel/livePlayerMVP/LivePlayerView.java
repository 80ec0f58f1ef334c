/*
 * Screen-side callbacks that the presenter forwards model results and errors to.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP;

public interface LivePlayerView {


	void showNoInetErrorMsg();

	void reLogin();

	void showAnchorinfoUrl(Object data);

	void showAnchorguanzhuUrl(Object data);
}
