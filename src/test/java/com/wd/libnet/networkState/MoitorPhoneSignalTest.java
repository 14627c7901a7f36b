/*
 * Verifies through Robolectric's ShadowTelephonyManager that MoitorPhoneSignal.getPhoneState(true)
 * registers a signal-strength listener and that getPhoneState(false) unregisters that same one.
 * The shadow's private getListenersForFlags is called by reflection to see which listeners are
 * still registered for LISTEN_SIGNAL_STRENGTHS.
 */
package com.wd.libnet.networkState;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.lang.reflect.Method;

/** MoitorPhoneSignal: stopping removes the very listener that starting registered. */
@RunWith(RobolectricTestRunner.class)
public class MoitorPhoneSignalTest {

    @Test
    public void stoppingRemovesTheListenerStartingRegistered() throws Exception {
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        ShadowTelephonyManager shadow = shadowOf(telephony);
        // The method takes the flag as an int, and setAccessible lets invoke reach it although it
        // is private.
        Method listening = ShadowTelephonyManager.class.getDeclaredMethod("getListenersForFlags", int.class);
        listening.setAccessible(true);

        MoitorPhoneSignal.getPhoneState(true);
        // The shadow's getListener gives the last listener passed to listen, here the one that
        // starting installed.
        PhoneStateListener started = shadow.getListener();
        Iterable<?> registered = (Iterable<?>) listening.invoke(shadow, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        assertTrue(registered.iterator().hasNext());

        MoitorPhoneSignal.getPhoneState(false);
        // After the stop, the last listener passed to listen is still the same object, so the stop
        // reused the started listener. Nothing remains registered for the signal flag.
        assertSame(started, shadow.getListener());
        registered = (Iterable<?>) listening.invoke(shadow, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        assertFalse(registered.iterator().hasNext());
        // a second stop has nothing left to remove
        MoitorPhoneSignal.getPhoneState(false);
        assertSame(started, shadow.getListener());
    }
}
