package com.wd.libnet.callback;

/**
 * The result of one request to the app's server, delivered on the main thread by OKCallback (the
 * request utils also call onError at once for errors found before sending).
 */
public interface OkResponseCallback {

    /**
     * @param data   the reply's "data" as JSON text (a JSON string value as it is), null when absent
     * @param extras the reply's "msg" as the first element
     */
    void onSuccess(String data, String... extras);

    /**
     * @param code the server's code, an HTTP status, or a code of the client (see OKCallback)
     * @param msg  the message to show
     */
    void onError(int code, String msg);
}
