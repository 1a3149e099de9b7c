package com.zcx.helper.http;

/** Test access to the stand-in's OkHttp dispatcher: how many requests are still on their way. */
public final class HttpIdle {
    private HttpIdle() {
    }

    public static int inFlight() {
        okhttp3.Dispatcher d = Http.getInstance().client().dispatcher();
        return d.runningCallsCount() + d.queuedCallsCount();
    }
}
