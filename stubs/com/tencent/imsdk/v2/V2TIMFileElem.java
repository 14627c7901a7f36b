/** Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): the file of a file message. No message here carries one. */
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMFileElem implements Serializable {
    private String path;

    public String getPath() {
        return path;
    }
}
