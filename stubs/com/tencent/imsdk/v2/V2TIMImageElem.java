/** Stand-in for the Tencent IM SDK (com.tencent.imsdk, not served here): the picture of an image message (a file path; nothing is uploaded). */
package com.tencent.imsdk.v2;

import java.io.Serializable;

public class V2TIMImageElem implements Serializable {
    private final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
