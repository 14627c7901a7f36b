package com.ixvera.popularitymap.db;

import android.net.Uri;

import com.ixvera.popularitymap.common.utils.LogUtil;
import com.ixvera.popularitymap.manager.MyApp;

/**
 * description:资源文件读取
 */
public class ResourceData {

    public static Uri findJiGuangUri() {
        try {
            final int soundId;
            // Looks up push_ringing through MyApp's own getResources, while the other three
            // methods use getContext().getResources(); any failure in either chain is caught below
            // and ends in null.
            soundId = MyApp.getMyAPP().getResources()
                    .getIdentifier("push_ringing", "raw",
                            MyApp.getMyAPP().getContext().getPackageName());
            // getIdentifier returns 0 when no raw resource has that name. The URI is then built
            // from the name rather than the id, so the name in the lookup and the name in the path
            // must stay identical.
            if (soundId != 0) {
                Uri uri = Uri.parse("android.resource://" + MyApp.getMyAPP().getContext().getPackageName() + "/raw/push_ringing");
                LogUtil.i("极光推送  found sound uri:" + uri);
                return uri;
            } else {
                LogUtil.i("极光推送  not found sound:  push_ringing");
            }
        } catch (Throwable e) {
            // Catching Throwable also catches Errors; only the message is logged, and the method
            // falls through to return null.
            LogUtil.e("极光推送：" + e.getMessage());

        }
        return null;
    }

    public static Uri findCallVideoUri() {
        try {
            final int soundId;
            // Same steps as findJiGuangUri, for the call_waiting sound.
            soundId = MyApp.getMyAPP().getContext().getResources().getIdentifier("call_waiting", "raw",
                    MyApp.getMyAPP().getContext().getPackageName());
            if (soundId != 0) {
                Uri uri = Uri.parse("android.resource://" + MyApp.getMyAPP().getContext().getPackageName() + "/raw/call_waiting");
                LogUtil.i("极光推送  found sound uri:" + uri);
                return uri;
            } else {
                LogUtil.i("极光推送  not found sound:  call_waiting");
            }
        } catch (Throwable e) {
            LogUtil.e("极光推送：" + e.getMessage());

        }
        return null;
    }

    public static Uri findCalledVideoUri() {
        try {
            final int soundId_2;
            // Repeats the lookup for called_waiting, a different sound from the call_waiting one
            // in findCallVideoUri.
            soundId_2 = MyApp.getMyAPP().getContext().getResources().getIdentifier("called_waiting", "raw",
                    MyApp.getMyAPP().getContext().getPackageName());
            if (soundId_2 != 0) {
                Uri uri = Uri.parse("android.resource://" + MyApp.getMyAPP().getContext().getPackageName() + "/raw/called_waiting");
                LogUtil.i("极光推送  found sound uri:" + uri);
                return uri;
            } else {
                LogUtil.i("极光推送  not found sound:  called_waiting");
            }
        } catch (Throwable e) {
            LogUtil.e("极光推送：" + e.getMessage());

        }
        return null;
    }

    public static Uri findChatMsgUri() {
        try {
            final int soundId_2;
            // Resolves msg_tip the same way, but its log lines use the im tag instead of the push
            // tag that the other three methods share.
            soundId_2 = MyApp.getMyAPP().getContext().getResources().getIdentifier("msg_tip", "raw",
                    MyApp.getMyAPP().getContext().getPackageName());
            if (soundId_2 != 0) {
                Uri uri = Uri.parse("android.resource://" + MyApp.getMyAPP().getContext().getPackageName() + "/raw/msg_tip");
                LogUtil.i("im推送  found sound uri:" + uri);
                return uri;
            } else {
                LogUtil.i("im推送  not found sound:  msg_tip");
            }
        } catch (Throwable e) {
            LogUtil.e("im推送：" + e.getMessage());
        }
        return null;
    }
}
