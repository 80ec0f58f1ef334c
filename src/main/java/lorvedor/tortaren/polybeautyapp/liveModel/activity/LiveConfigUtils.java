/*
 * Builds a new push configuration each call, with 540P portrait video at 20 fps, bitrate limits
 * and preset beauty levels, so callers may change the result without affecting other callers.
 */
package lorvedor.tortaren.polybeautyapp.liveModel.activity;

import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcPreviewOrientationEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;

public class LiveConfigUtils {
	/**
	 * AlivcLivePushConfig是SDK配置类<br>
	 * @return 推流配置<br>
	 */
	public static AlivcLivePushConfig getAlivcLivePushConfigUtil() {
		AlivcLivePushConfig tmpC = new AlivcLivePushConfig();
		/**
		 * 分辨率：540P<br>
		 * 设置目标码率，初始码率，最小码率
		 */
		tmpC.setResolution(AlivcResolutionEnum.RESOLUTION_540P);
		// The three bitrates are ordered minimum 400, initial 900 and target 1200.
		tmpC.setTargetVideoBitrate(1200);
		tmpC.setMinVideoBitrate(400);
		tmpC.setInitialVideoBitrate(900);
		// Beauty is switched off, but the white, buffing, brightness, ruddy and saturation levels
		// are still stored in this config.
		tmpC.setBeautyOn(false);
		tmpC.setBeautyWhite(20);
		tmpC.setBeautyBuffing(80);
		tmpC.setBeautyBrightness(10);
		tmpC.setBeautyRuddy(10);
		tmpC.setBeautySaturation(50);
		tmpC.setPreviewOrientation(AlivcPreviewOrientationEnum.ORIENTATION_PORTRAIT);
		tmpC.setFps(AlivcFpsEnum.FPS_20);
		return tmpC;
	}

}
