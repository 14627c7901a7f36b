package com.wd.libcommon.broadcastReceiver.manager;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;

import com.wd.libcommon.utils.CommonLogUtil;

/**
 * Watches the device's network connections once the application has called init, and logs each
 * network that comes up or goes away.
 */
public class NetworkManager {
    private static final NetworkManager INSTANCE = new NetworkManager();

    private ConnectivityManager.NetworkCallback mCallback;

    private NetworkManager() {
    }

    public static NetworkManager getDefault() {
        return INSTANCE;
    }

    /**
     * Registers the network callback with the platform. Later calls do nothing.
     */
    public synchronized void init(Application application) {
        if (mCallback != null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        mCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                CommonLogUtil.i("网络已连接：" + network);
            }

            @Override
            public void onLost(Network network) {
                CommonLogUtil.i("网络已断开：" + network);
            }
        };
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), mCallback);
    }
}
