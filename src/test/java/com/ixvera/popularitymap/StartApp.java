package com.ixvera.popularitymap;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/**
 * The start command (see README): Robolectric hosts the app. This starts the server replacement,
 * then the manifest's launcher activity with the manifest's application, and prints what each
 * screen shows: the consent dialog, then, after "同意", the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppServer server = AppServer.start();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("== server replacement on " + server.baseUrl() + ", application " + app.getClass().getName());

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = Screens.launch(launcher);
        show(splash);

        Screens.click(splash, "同意");
        Activity main = Screens.next();
        show(main);
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + "\n" + Screens.text(activity) + "\n");
    }
}
