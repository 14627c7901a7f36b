package com.tencent.qcloud.tuikit.tuipollplugin.f;

import static org.junit.Assert.assertEquals;

import android.os.Looper;

import com.tencent.imsdk.v2.IMCloud;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

/** PollUtils: coloured text and the commercial ability check through the IM SDK. */
@RunWith(RobolectricTestRunner.class)
public class PollUtilsTest {

    @Test
    public void colourAndAbilityRules() {
        // the alpha byte is dropped
        assertEquals("<font color=\"#3366cc\">投票</font>", PollUtils.colorText("投票", 0xFF3366CC));

        List<String> answers = new ArrayList<>();
        IUIKitCallback<Boolean> callback = new IUIKitCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean enabled) {
                answers.add("enabled " + enabled);
            }

            @Override
            public void onError(String module, int code, String message) {
                answers.add(code + " " + message);
            }
        };
        // Resetting IMCloud drops any login left by earlier tests, so the first check runs logged
        // out. The colour case above keeps only the low 24 bits of 0xFF3366CC, written as the six
        // lowercase digits 3366cc.
        IMCloud.getInstance().reset();
        PollUtils.checkCommercialAbility(1L, callback);
        // Logs in between the two checks. The two answers therefore show the logged-out error
        // first and the logged-in reply second.
        V2TIMManager.getInstance().login("u1", "sig-u1", null);
        PollUtils.checkCommercialAbility(1L, callback);
        // Runs the tasks posted to the main looper, so replies delivered there are in the list
        // before the assertion.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // logged out the error is told in words; this cloud enables no paid ability
        assertEquals("[6014 未登录, enabled false]", answers.toString());
        // Resets again so the login made here does not leak into later tests that share the
        // singleton.
        IMCloud.getInstance().reset();
    }
}
