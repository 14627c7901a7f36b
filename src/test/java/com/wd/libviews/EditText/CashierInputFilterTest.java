/*
 * Puts a CashierInputFilter on a fresh EditText before each test and feeds it text one character
 * at a time, or by setText, then checks what the filter let through.
 */
package com.wd.libviews.EditText;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The money field as RechargeActivity and WithdrawalActivity set it up, typed key by key.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {

    private EditText mField;

    @Before
    public void setUp() {
        mField = new EditText(RuntimeEnvironment.getApplication());
        mField.setFilters(new InputFilter[]{new CashierInputFilter()});
    }

    /**
     * Each insert passes through the field's filters, so a rejected key leaves the text unchanged;
     * keys go in at the selection end.
     */
    private String type(String keys) {
        for (char key : keys.toCharArray()) {
            mField.getText().insert(mField.getSelectionEnd(), String.valueOf(key));
        }
        return mField.getText().toString();
    }

    @Test
    public void keepsAmountsWithAtMostTwoDecimals() {
        // The 5 would be a third decimal, so it is dropped: "12.34" stays.
        assertEquals("12.34", type("12.345"));
        mField.setText("");
        assertEquals("0.5", type(".5"));
        // setText passes through the filter too; an amount with two decimals is kept whole.
        mField.setText("128.50");
        assertEquals("128.50", mField.getText().toString());
    }

    @Test
    public void dropsKeysThatBreakTheAmount() {
        assertEquals("1.23", type("1.2.3"));
        mField.setText("");
        // A digit after a leading 0 is refused, so "05.1" becomes "0.1".
        assertEquals("0.1", type("05.1"));
        mField.setText("");
        assertEquals("12", type("1-a2"));
        mField.setText("1.23");
        // A 9 at index 2 would give the decimals three digits and is dropped, while a 4 at index 0
        // only lengthens the whole part.
        mField.getText().insert(2, "9");
        assertEquals("1.23", mField.getText().toString());
        mField.getText().insert(0, "4");
        assertEquals("41.23", mField.getText().toString());
    }
}
