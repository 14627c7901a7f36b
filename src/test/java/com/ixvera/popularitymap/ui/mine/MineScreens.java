package com.ixvera.popularitymap.ui.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.popularitymap.Screens;
import com.ixvera.popularitymap.ui.MainActivity;
import com.ixvera.popularitymap.ui.MineFragment;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import appserver.Db;

/** What the mine tab's tests do as a user: open the tab, tap, pick, read rows. */
public final class MineScreens {

    private MineScreens() {
    }

    /**
     * PictureSelector ignores an open within 600 ms of the last (by the clock since boot): a fresh
     * process, with its user a moment after the start.
     */
    public static void freshPicker() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    /** Opens the mine tab of the main screen; returns the tab's view. */
    public static View openMine() {
        MainActivity main = Screens.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screens.click(main, "我的");
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no mine tab");
    }

    /** Taps the view and lets the screen draw its next frame. */
    public static void tap(View view) {
        view.performClick();
        frame();
    }

    public static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The content of the popup window last shown. */
    public static View popup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView();
    }

    /** Drags the wheel to its first (toFirst) or last item, as a finger would. */
    public static void dragWheel(View wheel, boolean toFirst) {
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f;
        float to = toFirst ? y + 5000 : y - 5000;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
    }

    /** A picture file of one colour, as the gallery holds it. */
    public static File pictureFile(int rgb) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + rgb + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Db.png(rgb));
        }
        return file;
    }

    /** Answers the picker the screen opened with the picture file, as PictureSelector answers. */
    public static void pickPicture(Activity screen, File picture) {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        media.setMimeType("image/png");
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("extra_result_media", result));
    }

    /** The view of the list's row, laid out. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        frame();
        for (int i = 0; i < 5 && list.findViewHolderForAdapterPosition(position) == null; i++) {
            frame();
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view's own view (not one in its lists) with the id. */
    public static String text(View root, int id) {
        return ((TextView) own(root, id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The view's own view (not one in its lists) with the id. */
    public static View own(View view, int id) {
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup && !(view instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = own(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
