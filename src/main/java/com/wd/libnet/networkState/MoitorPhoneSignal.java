/*
 * Watches phone telephony state and logs cell location, service state and signal strength, turning
 * the signal into a text quality label based on the current network type. getPhoneState builds a
 * new anonymous PhoneStateListener on every call. Passing true swaps it in as the single stored
 * listener, subscribed to signal strength events. Passing false unsubscribes the stored listener
 * and clears it. The TelephonyManager is looked up once, when the class loads, and is shared by
 * the callbacks and the register and unregister paths.
 */
package com.wd.libnet.networkState;

import android.content.Context;
import android.os.Build;
import android.telephony.CellLocation;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.wd.libcommon.BaseApplication;
import com.wd.libcommon.utils.CommonLogUtil;

/**
 * 手机信号监听
 */
public class MoitorPhoneSignal {

    /**
     * Set up during class initialization, so BaseApplication must already have its context when
     * this class is first touched.
     */
    private static final TelephonyManager telephonyManager = (TelephonyManager) BaseApplication.getMyAPP().getContext().getSystemService(Context.TELEPHONY_SERVICE);

    // 当前已注册的监听器，用于停止监听
    private static PhoneStateListener registeredListener;

    /**
     * 开关信号强度监听
     * @param flag true 开始监听，false 停止监听
     */
    public static void getPhoneState(boolean flag) {
        //对电话状态进行监听
        PhoneStateListener listener = new PhoneStateListener() {
            @Override
            public void onCellLocationChanged(CellLocation location) {

                // Picks the id by location subtype: the cell id for GSM, the base station id for
                // CDMA, and the raw toString text for any other kind.
                if (location instanceof GsmCellLocation) {
                    CommonLogUtil.i("网络ID：" + ((GsmCellLocation) location).getCid());

                } else if (location instanceof CdmaCellLocation) {
                    CommonLogUtil.i("网络ID：" + ((CdmaCellLocation) location).getBaseStationId());

                } else {
                    CommonLogUtil.i("网络ID：" + location.toString());
                }
            }

            @Override
            public void onServiceStateChanged(ServiceState serviceState) {
                super.onServiceStateChanged(serviceState);
                CommonLogUtil.i("网络状态：" + serviceState.toString());
            }

            @Override
            public void onSignalStrengthsChanged(SignalStrength signalStrength) {
                String signalInfo = signalStrength.toString();
                // Depends on the platform's toString layout. Fewer than ten tokens or a
                // non-numeric token ends the callback early.
                String[] parts = signalInfo.split(" ");// 将信号字符串分割成一个数组

                // 从信号字符串中取出 LTE 信号强度
                int batteryLevel;
                try {
                    // Token index 9 of the split text is read as the LTE strength. If the text has
                    // fewer than ten tokens or that token is not an integer, the catch logs the
                    // raw text, calls super and returns without grading.
                    batteryLevel = Integer.parseInt(parts[9]);
                } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
                    CommonLogUtil.i("信号详情：" + signalInfo);
                    super.onSignalStrengthsChanged(signalStrength);
                    return;
                }

                // Converts asu to dBm. For example, asu 31 gives 31*2-113 = -51 dBm, and asu 10
                // gives -93 dBm.
                int asu = signalStrength.getGsmSignalStrength();
                //dBm = asu * 2 - 113
                int dBm = asu * 2 - 113;

                // Reads the same GSM asu value again; only the fallback branch below grades on it
                // directly.
                int dev = signalStrength.getGsmSignalStrength();
                // This default survives when no threshold matches. For example, LTE -97 fails ">
                // -95" and also fails "<= -100", so the label stays "网络很差".
                String quality = "网络很差";
                // SignalStrength.getLevel exists only from API 23, so the level is logged next to
                // the asu only on those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int dbm2 = signalStrength.getLevel();
                    CommonLogUtil.i(dev + "信号强度：" + dbm2);
                }

                //默认不是4G不会走这里
                if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {
                    int lteSignalStrength = batteryLevel;

                    // Grades on the parsed token value. For example, -80 fails "> -75" but passes
                    // "> -85", giving "网络不错".
                    if (lteSignalStrength > -75) quality = "网络很好";
                    else if (lteSignalStrength > -85) quality = "网络不错";
                    else if (lteSignalStrength > -95) quality = "网络还行";
                    else if (lteSignalStrength <= -100) quality = "网络错误";


                    CommonLogUtil.i("网络：LTE " + "信号强度：" + lteSignalStrength + "========强度：" + quality + "======Detail:" + signalInfo);

                    try {
                        // Reads LTE getters by reflection. Any failure, such as a missing method
                        // or a non-Integer result, prints the trace and returns before the super
                        // call at the end.
                        lteSignalStrength = (Integer) signalStrength.getClass().getMethod("getLteSignalStrength").invoke(signalStrength);
                        //dBm Reference Signal Received Power in Lte.
                        int mLteRsrp = (Integer) signalStrength.getClass().getMethod("getLteRsrp").invoke(signalStrength);
                        //dBm Reference Signal Received Quality in Lte.
                        int mLteRsrq = (Integer) signalStrength.getClass().getMethod("getLteRsrq").invoke(signalStrength);
                        //Reference Signal Signal-to-Noise and Interference Ratio in Lte.
                        int mLteRssnr = (Integer) signalStrength.getClass().getMethod("getLteRssnr").invoke(signalStrength);
                        mLteRssnr = mLteRssnr / 10;
                        //Channel Quality Indicator in Lte.
                        int mLteCqi = (Integer) signalStrength.getClass().getMethod("getLteCqi").invoke(signalStrength);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSDPA ||
                        telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPA ||
                        telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSUPA ||
                        telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS) {
                    // WCDMA 等 3G 网络，按 dBm 判断
                    if (dBm > -75) quality = "网络很好";
                    else if (dBm > -85) quality = "网络不错";
                    else if (dBm > -95) quality = "网络还行";
                    else if (dBm <= -100) quality = "网络错误";

                    // For example, asu 10 gives -93 dBm, which passes "> -95" and is logged as
                    // "网络还行".
                    CommonLogUtil.i("网络：WCDMA " + "信号值：" + dBm + "========强度：" + quality + "======Detail:" + signalInfo);
                } else {
                    // 其他网络按 asu 判断，取值范围 0..31，99 为未知
                    if ((dev >= 0) && (dev < 99)) {
                        // Values 0..98 are graded on asu. For example, 12 gives "网络不错", and 0..3
                        // keep the default label. Negative values and 99 or above become "网络错误".
                        if (dev >= 16) quality = "网络很好";
                        else if (dev >= 8) quality = "网络不错";
                        else if (dev >= 4) quality = "网络还行";
                    } else {
                        quality = "网络错误";
                    }
                    CommonLogUtil.i("网络：GSM " + "信号值：" + dBm + "========强度：" + quality + "======Detail:" + signalInfo);
                }


                // Reached only on paths that did not return early.
                super.onSignalStrengthsChanged(signalStrength);

            }

        };

        if (flag) {
            // Unsubscribing the previous listener first keeps a single registered listener, so
            // repeated true calls don't log every event twice.
            if (registeredListener != null) {
                telephonyManager.listen(registeredListener, PhoneStateListener.LISTEN_NONE);
            }
            registeredListener = listener;
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        } else if (registeredListener != null) {
            // Clearing the field makes a second false call do nothing, and a later true call
            // starts fresh.
            telephonyManager.listen(registeredListener, PhoneStateListener.LISTEN_NONE);
            registeredListener = null;
        }
    }
}
