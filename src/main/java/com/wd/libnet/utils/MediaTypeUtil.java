package com.wd.libnet.utils;

import okhttp3.MediaType;

/**
 * The content types of ContentType as OkHttp media types, for request bodies.
 */
public class MediaTypeUtil {
    public static final MediaType JSON = MediaType.get(ContentType.JSON);
    public static final MediaType FORM = MediaType.get(ContentType.FORM);
    public static final MediaType FORM_DATA = MediaType.get(ContentType.FORM_DATA);
    public static final MediaType STREAM = MediaType.get(ContentType.STREAM);
}
