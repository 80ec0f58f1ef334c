// Stand-in for the Aliyun AlivcLivePusher 3.x SDK (com.alivc.live.pusher.AlivcResolutionEnum): the push
// resolutions the app chooses from.
package com.alivc.live.pusher;

public enum AlivcResolutionEnum {
    RESOLUTION_540P
}
