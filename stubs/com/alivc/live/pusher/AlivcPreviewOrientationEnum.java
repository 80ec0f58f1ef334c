// Stand-in for the Aliyun AlivcLivePusher 3.x SDK (com.alivc.live.pusher.AlivcPreviewOrientationEnum):
// the preview orientations the app chooses from.
package com.alivc.live.pusher;

public enum AlivcPreviewOrientationEnum {
    ORIENTATION_PORTRAIT
}
