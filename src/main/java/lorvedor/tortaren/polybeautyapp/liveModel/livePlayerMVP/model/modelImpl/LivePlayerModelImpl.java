/*
 * Performs live-player network requests with OkGo, posting form parameters and handing outcomes to
 * a listener. getLiveWatchUrl posts token and id, logs the JSON reply, parses its state field, and
 * reports request errors to the listener as a network failure.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP.model.modelImpl;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.orhanobut.logger.Logger;

import lorvedor.tortaren.polybeautyapp.http.HttpUtils;
import lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP.model.LivePlayerModel;
import lorvedor.tortaren.polybeautyapp.liveModel.livePlayerMVP.model.LivePlayerModelListener.LivePlayerFinishedListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LivePlayerModelImpl implements LivePlayerModel {


	@Override
	public void getSignoutUrl(final String token, final String id, String roomID, LivePlayerFinishedListener finishedListener) {

	}

	@Override
	public void getAnchorinfoUrl(String token, String id, LivePlayerFinishedListener finishedListener) {

	}

	@Override
	public void getAnchorguanzhuUrl(String token, String id, LivePlayerFinishedListener finishedListener) {

	}

	@Override
	public void getLiveWatchUrl(String token, String id, final LivePlayerFinishedListener finishedListener) {
		Map<String, String> params = new HashMap<>();
		params.put("token", token);
		params.put("id", id);
		Logger.d("token--->" + token);
		// Tagging the request with this model lets it be cancelled by tag; with NO_CACHE the cache
		// key is set but no response is stored or read.
		OkGo.post(HttpUtils.getLiveWatchUrl)
				.tag(this)
				.cacheKey("getLiveWatchUrl")
				.cacheMode(CacheMode.NO_CACHE)
				.params(params)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						String receivedData = response.body();
						Logger.json(receivedData);
						try {
							JSONObject json = new JSONObject(receivedData);
							// optString yields a non-null value even when state is missing, so the
							// comparison cannot throw.
							if (json.optString("state").equals("200")) {
							}


						} catch (JSONException e) {
							// A malformed body is only printed here; the listener is not called.
							e.printStackTrace();
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						Logger.d(String.valueOf(response.body()));
						// The listener is called even if the screen has gone by now; the presenter
						// guards that case before touching its view.
						finishedListener.showNoInetErrorMsg();
					}
				});
	}
}
