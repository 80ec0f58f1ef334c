// Stand-in for the Aliyun AlivcLivePusher 3.x SDK (com.alivc.live.pusher.AlivcFpsEnum): the push frame
// rates the app chooses from.
package com.alivc.live.pusher;

public enum AlivcFpsEnum {
    FPS_20
}
