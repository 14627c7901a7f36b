/*
 * Gives a LoadingLayout two children, one visible and one GONE, and calls onFinishInflate as
 * inflation would. It then expects a pb_loading view to be present with the visible child hidden.
 * After showContent, pb_loading must be gone and each child must be back to its own visibility.
 */
package com.wd.libviews.LoadingLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.wd.libviews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoadingLayoutTest {

    @Test
    public void showsLoadingUntilContentThenGivesContentItsVisibilityBack() {
        LoadingLayout layout = new LoadingLayout(RuntimeEnvironment.getApplication());
        TextView list = new TextView(layout.getContext());
        TextView emptyHint = new TextView(layout.getContext());
        // The hint starts GONE, so the test can tell that showContent restores each child's own
        // visibility rather than showing all of them.
        emptyHint.setVisibility(View.GONE);
        layout.addView(list);
        layout.addView(emptyHint);
        // Called directly because the layout is built in code, so nothing else calls it.
        layout.onFinishInflate();

        assertNotNull(layout.findViewById(R.id.pb_loading));
        assertEquals(View.GONE, list.getVisibility());

        layout.showContent();
        assertNull(layout.findViewById(R.id.pb_loading));
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, emptyHint.getVisibility());
    }
}
