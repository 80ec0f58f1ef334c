// Stand-in for the Aliyun AlivcLivePusher 3.x SDK (com.alivc.live.pusher.AlivcLivePushConfig): the push
// configuration (resolution, bitrates, beauty, orientation, frame rate) as the app sets it.
package com.alivc.live.pusher;

/**
 * The values are only stored: this stub has no getters, so nothing reads them back, whereas the
 * SDK class exposes each setting for the pusher to read.
 */
public class AlivcLivePushConfig {

    private AlivcResolutionEnum resolution;
    private int targetVideoBitrate;
    private int minVideoBitrate;
    private int initialVideoBitrate;
    private boolean beautyOn;
    private int beautyWhite;
    private int beautyBuffing;
    private int beautyBrightness;
    private int beautyRuddy;
    private int beautySaturation;
    private AlivcPreviewOrientationEnum previewOrientation;
    private AlivcFpsEnum fps;

    public void setResolution(AlivcResolutionEnum resolution) {
        this.resolution = resolution;
    }

    public void setTargetVideoBitrate(int targetVideoBitrate) {
        this.targetVideoBitrate = targetVideoBitrate;
    }

    public void setMinVideoBitrate(int minVideoBitrate) {
        this.minVideoBitrate = minVideoBitrate;
    }

    public void setInitialVideoBitrate(int initialVideoBitrate) {
        this.initialVideoBitrate = initialVideoBitrate;
    }

    public void setBeautyOn(boolean beautyOn) {
        this.beautyOn = beautyOn;
    }

    public void setBeautyWhite(int beautyWhite) {
        this.beautyWhite = beautyWhite;
    }

    public void setBeautyBuffing(int beautyBuffing) {
        this.beautyBuffing = beautyBuffing;
    }

    public void setBeautyBrightness(int beautyBrightness) {
        this.beautyBrightness = beautyBrightness;
    }

    public void setBeautyRuddy(int beautyRuddy) {
        this.beautyRuddy = beautyRuddy;
    }

    public void setBeautySaturation(int beautySaturation) {
        this.beautySaturation = beautySaturation;
    }

    public void setPreviewOrientation(AlivcPreviewOrientationEnum previewOrientation) {
        this.previewOrientation = previewOrientation;
    }

    public void setFps(AlivcFpsEnum fps) {
        this.fps = fps;
    }
}
