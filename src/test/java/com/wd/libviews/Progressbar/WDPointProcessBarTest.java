package com.wd.libviews.Progressbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;

import java.util.Arrays;

/** The step bar: steps below the progress (counted from 1) are drawn selected, evenly spread. */
@RunWith(RobolectricTestRunner.class)
public class WDPointProcessBarTest {

    /** The circles drawn, "S" for the selected ring, "s" for its centre, "u" unselected, with their x. */
    private static String draw(WDPointProcessBar bar) {
        Canvas canvas = new Canvas();
        bar.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        StringBuilder circles = new StringBuilder();
        for (int i = 0; i < shadow.getCirclePaintHistoryCount(); i++) {
            ShadowCanvas.CirclePaintHistoryEvent circle = shadow.getDrawnCircle(i);
            int color = circle.paint.getColor();
            String kind = color == Color.parseColor("#61A4E4") ? (circle.radius == bar.mCircleFillRadius ? "s" : "S") : "u";
            circles.append(kind).append(Math.round(circle.centerX)).append(' ');
        }
        return circles.toString().trim();
    }

    private static int lastLine(WDPointProcessBar bar) {
        Canvas canvas = new Canvas();
        bar.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        return shadow.getDrawnLine(shadow.getLinePaintHistoryCount() - 1).paint.getColor();
    }

    @Test
    public void progressRules() {
        WDPointProcessBar bar = new WDPointProcessBar(RuntimeEnvironment.getApplication());
        bar.layout(0, 0, 400, 60);
        assertEquals("", draw(bar));

        int wrap = View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.AT_MOST);
        bar.measure(wrap, wrap);
        assertEquals(0, bar.getMeasuredHeight());

        bar.show(Arrays.asList("提交", "审核", "打款", "到账"), 2);
        // 3 px line, 20 px ends: 400 - 6 - 40 = 354 between the first and the last centre
        assertEquals("S23 s23 S141 s141 u259 u377", draw(bar));
        // the selected part of the line is drawn over the whole line
        assertEquals(Color.parseColor("#61A4E4"), lastLine(bar));
        // the labels give the bar its height
        bar.measure(wrap, wrap);
        assertTrue(bar.getMeasuredHeight() > 0);
        assertEquals(2, bar.getSelectedIndexSet());

        // no list keeps the labels; the progress changes
        bar.show(null, 0);
        assertEquals("u23 u141 u259 u377", draw(bar));
        bar.refreshProgress(4);
        assertEquals("S23 s23 S141 s141 S259 s259 S377 s377", draw(bar));
    }
}
