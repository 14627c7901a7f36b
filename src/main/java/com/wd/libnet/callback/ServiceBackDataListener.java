package com.wd.libnet.callback;

/**
 * Hears the error codes in the server's replies (every code but success), e.g. 2 and 5 when the
 * login token is no longer valid. Called on the main thread, before the request's own onError.
 */
public interface ServiceBackDataListener {
    void onBackDataError(int errorCode, String errorStr);
}
