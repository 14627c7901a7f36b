package com.wd.libnet.helper;

/**
 * The client of the requests sent over HTTPS (OkHttpsRequestUtil): the client of OkHttpHelper,
 * which speaks TLS with the platform's trusted certificates, so getInstance and cancelTag are
 * OkHttpHelper's. (The pinned certificate of ssl_ca.SSLSocketClient_Official needs the key of
 * AppSafeCheck's native library, which this tree does not hold.)
 */
public class OkHttpsHelper extends OkHttpHelper {
    private OkHttpsHelper() {
    }
}
