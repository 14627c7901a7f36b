package com.wd.libnet.helper;

/**
 * The client of HTTPS downloads (OkHttpDownloadUtil): the client of OkHttpUpDownHelper, as
 * OkHttpsHelper is OkHttpHelper's, so OkHttpUpDownHelper.cancelTag stops these downloads too.
 */
public class OkHttpsUpDownHelper extends OkHttpUpDownHelper {
    private OkHttpsUpDownHelper() {
    }
}
