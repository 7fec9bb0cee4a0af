package com.elvevan.android.push_lite.repo.push.remote;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Interceptor that hands every request over to {@link RequestRepeater}
 **/
public final class RequestRepeatInterceptor implements Interceptor {
    /**
     * Passes the chain unchanged to RequestRepeater; any IOException propagates to OkHttp.
     */
    @Override
    public final Response intercept(Chain chain) throws IOException {
        return RequestRepeater.INSTANCE.getRetryNetworkInterceptor().intercept(chain);
    }
}
