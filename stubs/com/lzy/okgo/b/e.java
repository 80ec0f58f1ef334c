// Stand-in for OkGo 3.x, obfuscated name com.lzy.okgo.b.e (callback.StringCallback): all work in
// com.lzy.okgo.callback.StringCallback; callers override the com.lzy.okgo.model.b-typed methods.
package com.lzy.okgo.b;

public abstract class e extends com.lzy.okgo.callback.StringCallback {
}
