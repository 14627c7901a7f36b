/*
 * Checks how NetworkUtil reads the active network from Robolectric's shadow ConnectivityManager.
 * Each step installs a NetworkInfo with setNetwork and then asserts the two connection flags and
 * the kind that getNetworkState returns. All steps share the application's one manager, so each
 * setNetwork replaces the network that the previous step set.
 */
package com.wd.libnet.networkState;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.wd.libcommon.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * What the request utils ask before sending: offline stops a request, 2G counts as weak.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class NetworkUtilTest {

    private void setNetwork(NetworkInfo info) {
        // The manager comes from the test application, so it is the one whose active network
        // NetworkUtil reads.
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null info leaves no active network at all, which is the offline case.
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    private static NetworkInfo network(NetworkInfo.State state, int type, int subtype) {
        // Only State.CONNECTED is paired with DetailedState.CONNECTED; any other state, here
        // CONNECTING, gets CONNECTING, so the two fields never disagree.
        NetworkInfo.DetailedState detailed = state == NetworkInfo.State.CONNECTED
                ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.CONNECTING;
        // The true marks the network as available, so only the state separates connecting from
        // connected; subtype is a TelephonyManager network type, 0 for Wi-Fi.
        return ShadowNetworkInfo.newInstance(detailed, type, subtype, true, state);
    }

    @Test
    public void offlineConnectingAndNetworkKinds() {
        setNetwork(null);
        assertFalse(NetworkUtil.isNetworkAvailable());
        assertFalse(NetworkUtil.isNetworkConnected());
        // With no active network, both flags are false and the kind is NETWORK_NONE.
        assertEquals(NetworkUtil.NETWORK_NONE, NetworkUtil.getNetworkState());

        // a connection being set up is a connection, but carries no data yet
        setNetwork(network(NetworkInfo.State.CONNECTING, ConnectivityManager.TYPE_WIFI, 0));
        assertTrue(NetworkUtil.isNetworkConnected());
        assertFalse(NetworkUtil.isNetworkAvailable());
        assertEquals(NetworkUtil.NETWORK_NONE, NetworkUtil.getNetworkState());

        setNetwork(network(NetworkInfo.State.CONNECTED, ConnectivityManager.TYPE_WIFI, 0));
        assertTrue(NetworkUtil.isNetworkAvailable());
        assertEquals(NetworkUtil.NETWORK_WIFI, NetworkUtil.getNetworkState());

        // The mobile kind is taken from the subtype: EDGE is expected as NETWORK_2G and LTE as
        // NETWORK_4G.
        setNetwork(network(NetworkInfo.State.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE));
        assertEquals(NetworkUtil.NETWORK_2G, NetworkUtil.getNetworkState());
        setNetwork(network(NetworkInfo.State.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
        assertEquals(NetworkUtil.NETWORK_4G, NetworkUtil.getNetworkState());
    }
}
