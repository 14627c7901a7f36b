package com.mobile.auth.gatewayauth.ui;

import android.view.View;

/**
 * Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth, a vendor download not served here; a sign-in service): sets up the custom layout of the sign-in page. The page never opens here (see
 * PhoneNumberAuthHelper), so onViewCreated is never called and there are no views to find.
 */
public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
