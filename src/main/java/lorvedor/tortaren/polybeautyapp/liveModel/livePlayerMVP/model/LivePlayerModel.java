/*
 * Declares the network requests for the live player screen; each takes a token and id and reports
 * its outcome through the given listener rather than a return value.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP.model;

import lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP.model.LivePlayerModelListener.LivePlayerFinishedListener;

public interface LivePlayerModel {

	void getSignoutUrl(String token, String id, String roomID, LivePlayerFinishedListener finishedListener);

	void  getLiveWatchUrl(String token, String id, LivePlayerFinishedListener finishedListener);

	void  getAnchorinfoUrl(String token, String id, LivePlayerFinishedListener finishedListener);

	void  getAnchorguanzhuUrl(String token, String id, LivePlayerFinishedListener finishedListener);

}
