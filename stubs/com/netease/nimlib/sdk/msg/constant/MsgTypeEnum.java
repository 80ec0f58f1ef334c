// Stand-in for the NetEase IM SDK (com.netease.nimlib.sdk.msg.constant.MsgTypeEnum): message kinds
// with their SDK values (text 0, custom 100).
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    text(0),
    custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
