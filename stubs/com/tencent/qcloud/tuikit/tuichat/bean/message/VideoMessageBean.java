/** Stand-in for TUIKit's TUIChat (com.tencent.qcloud.tuikit.tuichat, not served here): a video message. */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class VideoMessageBean extends TUIMessageBean {
    private String videoPath;

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public String onGetDisplayString() {
        return "[视频]";
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        videoPath = v2TIMMessage.getVideoElem() == null ? null : v2TIMMessage.getVideoElem().getVideoPath();
    }
}
