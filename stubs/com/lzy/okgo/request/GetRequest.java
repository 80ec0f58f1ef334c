// Stand-in for OkGo 3.x (com.lzy.okgo.request.GetRequest<T>): a GET whose params go into the
// query string. Builder steps return GetRequest so chains keep the type.
package com.lzy.okgo.request;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.request.base.Request;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request generateRequest(AbsCallback<?> callback) {
        return new okhttp3.Request.Builder().url(urlWithParams()).tag(tag).get().build();
    }
}
