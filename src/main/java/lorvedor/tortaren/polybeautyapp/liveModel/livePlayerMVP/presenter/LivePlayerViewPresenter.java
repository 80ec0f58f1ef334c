/*
 * Actions the live player screen asks of its presenter, each keyed by a token and id.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP.presenter;

import lorvedor.tortaren.polybeautyapp.baseMvp.BasePresenter;

public interface LivePlayerViewPresenter extends BasePresenter {

	void getSignoutUrl(String token, String id, String roomID);

	void getAnchorinfoUrl(String token, String id);

	void getAnchorguanzhuUrl(String token, String id);

}
