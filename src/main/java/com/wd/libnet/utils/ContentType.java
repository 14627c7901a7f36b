package com.wd.libnet.utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 网络请求的content-type类型
 */

@Retention(RetentionPolicy.SOURCE)
public @interface ContentType {
    //表单数据请求类型
    String FORM = "application/x-www-form-urlencoded";
    //JSON数据类型
    String JSON = "application/json";
    //XML
    String XML = "text/xml";
    //MARKDOWN
    String MARKDOWN = "text/x-markdown";
    /**
     * SOAP请求
     */
    String SOAP = "application/soap+xml";
    /**
     * 文件类型
     */
    String STREAM = "application/octet-stream";
    //表单数据类型
    String FORM_DATA = "multipart/form-data";
}
