/*
 * Builds the views the keyboard is attached to: an EditText, and a panel holding three tab
 * TextViews with the ids number, letter and special_characters, plus the keyboard itself. It then
 * drives the keyboard through onKey with codes looked up by label. It checks letters with shift
 * and deletion at the cursor, a digit layout that holds each digit with matching codes, switching
 * layouts by clicking the tabs, and DONE hiding the panel and telling the listener show, hide,
 * complete in that order.
 */
package com.wd.libviews.KeyBoard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wd.libviews.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/** The drawn keyboard: shuffled digits, typing at the cursor, capitals, currency keys, and done. */
@RunWith(RobolectricTestRunner.class)
public class KeyBoardNumLetterCharByCanvasTest {

    /**
     * Returns the first code of the first key whose label equals the text; keys without a label
     * are skipped.
     */
    private static int code(Keyboard keyboard, String label) {
        for (Keyboard.Key key : keyboard.getKeys()) {
            if (key.label != null && label.contentEquals(key.label)) {
                return key.codes[0];
            }
        }
        // A missing label fails the test here instead of sending a wrong code.
        throw new AssertionError("no key " + label);
    }

    @Test
    public void typingRules() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        EditText edit = new EditText(activity);
        LinearLayout panel = new LinearLayout(activity);
        // The test later finds and clicks these tabs through the panel.
        int[] ids = {R.id.number, R.id.letter, R.id.special_characters};
        for (int id : ids) {
            TextView tab = new TextView(activity);
            tab.setId(id);
            panel.addView(tab);
        }
        KeyBoardNumLetterCharByCanvas keyboard = new KeyBoardNumLetterCharByCanvas(activity, null);
        panel.addView(keyboard);
        root.addView(edit);
        root.addView(panel);
        activity.setContentView(root);
        // Records the listener's calls in the order they come.
        List<String> told = new ArrayList<>();
        keyboard.setOnKeyBoardClickListener(new KeyBoardNumLetterCharByCanvas.OnKeyboardClickListener() {
            @Override
            public void show() {
                told.add("show");
            }

            @Override
            public void complete() {
                told.add("complete");
            }

            @Override
            public void hide() {
                told.add("hide");
            }
        });

        keyboard.setAttachToEditText(edit, root, panel);
        // letters first: the letter tab is hidden, the other two offered
        assertEquals(View.GONE, panel.findViewById(R.id.letter).getVisibility());
        // Codes are read from the layout current at each step, because clicking a tab changes what
        // getKeyboard returns.
        Keyboard letters = keyboard.getKeyboard();
        keyboard.onKey(code(letters, "m"), null);
        keyboard.onKey(Keyboard.KEYCODE_SHIFT, null);
        // The capitals are looked up after SHIFT, whose labels the test expects in upper case.
        keyboard.onKey(code(letters, "A"), null);
        keyboard.onKey(code(letters, "P"), null);
        // The text is "mAP" at this point; with the cursor at 1, the first DELETE removes the m,
        // and the second, at position 0, has nothing before it, which leaves "AP".
        edit.setSelection(1);
        keyboard.onKey(Keyboard.KEYCODE_DELETE, null);
        keyboard.onKey(Keyboard.KEYCODE_DELETE, null);
        assertEquals("AP", edit.getText().toString());

        // the digits are shuffled, each digit once, and a key types what it shows
        panel.findViewById(R.id.number).performClick();
        Keyboard digits = keyboard.getKeyboard();
        TreeSet<String> labels = new TreeSet<>();
        for (Keyboard.Key key : digits.getKeys()) {
            // Only keys coded as the characters 0 to 9 are checked; each label must equal its
            // code's character, so a key types the digit it shows.
            if (key.codes[0] >= '0' && key.codes[0] <= '9') {
                assertEquals(String.valueOf((char) key.codes[0]), key.label.toString());
                labels.add(key.label.toString());
            }
        }
        // The sorted set has to hold all ten digits.
        assertEquals("[0, 1, 2, 3, 4, 5, 6, 7, 8, 9]", labels.toString());
        // Position 2 is after "AP", so the 7 and then the ¥ are added at the end, giving "AP7¥".
        edit.setSelection(2);
        keyboard.onKey(code(digits, "7"), null);

        panel.findViewById(R.id.special_characters).performClick();
        keyboard.onKey(code(keyboard.getKeyboard(), "¥"), null);
        assertEquals("AP7¥", edit.getText().toString());

        keyboard.onKey(Keyboard.KEYCODE_DONE, null);
        assertEquals(View.GONE, panel.getVisibility());
        // The listener must have been told show, then hide, then complete.
        assertEquals("[show, hide, complete]", told.toString());
        assertTrue(keyboard.getVisibility() == View.GONE);
    }
}
