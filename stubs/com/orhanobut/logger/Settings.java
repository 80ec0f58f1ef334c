// Stand-in for Logger 1.x (com.orhanobut.logger.Settings): what Logger.init(tag) returns: how many
// calling methods each log shows, whether the thread name is shown, and how many stack frames to
// skip.
package com.orhanobut.logger;

public final class Settings {

    int methodCount = 2;
    boolean showThreadInfo = true;
    int methodOffset = 0;

    public Settings methodCount(int methodCount) {
        this.methodCount = methodCount < 0 ? 0 : methodCount;
        return this;
    }

    public Settings hideThreadInfo() {
        showThreadInfo = false;
        return this;
    }

    public Settings methodOffset(int offset) {
        methodOffset = offset;
        return this;
    }
}
