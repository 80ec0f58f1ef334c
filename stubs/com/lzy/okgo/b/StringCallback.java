// Stand-in for OkGo 3.x, obfuscated package com.lzy.okgo.b (callback): StringCallback, all work
// in com.lzy.okgo.callback.StringCallback.
package com.lzy.okgo.b;

public abstract class StringCallback extends com.lzy.okgo.callback.StringCallback {
}
