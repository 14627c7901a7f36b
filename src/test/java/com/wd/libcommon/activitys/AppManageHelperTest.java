/*
 * Exercises the AppManageHelper singleton as a list of activities kept in push order: pushing,
 * reading the top, finding by exact class, finishing by class and popping. The list is cleared
 * first because the singleton lives across tests, and the activities are only created, not
 * resumed, since the helper just holds references.
 */
package com.wd.libcommon.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The activity stack that screens query and finish by class.
 */
@RunWith(RobolectricTestRunner.class)
public class AppManageHelperTest {

    /**
     * Two local activity classes give distinct exact classes to look up. They only need to exist,
     * so they stay empty.
     */
    public static class LoginActivity extends Activity {
    }

    public static class UserDetailActivity extends Activity {
    }

    @Test
    public void stackOrderFindAndFinishByClass() {
        AppManageHelper stack = AppManageHelper.getInstance();
        stack.getActivityList().clear();
        Activity login = Robolectric.buildActivity(LoginActivity.class).create().get();
        Activity detail = Robolectric.buildActivity(UserDetailActivity.class).create().get();
        Activity login2 = Robolectric.buildActivity(LoginActivity.class).create().get();
        stack.pushActivity(login);
        stack.pushActivity(detail);
        // Pushing detail a second time adds no entry, as the list assertion below expects.
        stack.pushActivity(detail);
        stack.pushActivity(login2);

        assertEquals(Arrays.asList(login, detail, login2), stack.getActivityList());
        assertSame(login2, stack.getTopActivity());
        // findActivity returns the newest instance of the class and matches by exact class. The
        // base Activity therefore finds nothing, although every entry is an Activity.
        assertSame(login2, stack.findActivity(LoginActivity.class));
        assertNull(stack.findActivity(Activity.class));

        // both login screens close and leave the stack at once
        stack.finishActivity(LoginActivity.class);
        assertTrue(login.isFinishing() && login2.isFinishing());
        assertFalse(detail.isFinishing());
        // The name is the simple class name of the only entry left.
        assertEquals("UserDetailActivity", stack.getTopActivityName());

        // With the last entry popped, the top activity and its name come back as null instead of
        // throwing.
        stack.popActivity(detail);
        assertTrue(stack.getActivityList().isEmpty());
        assertNull(stack.getTopActivity());
        assertNull(stack.getTopActivityName());
    }
}
