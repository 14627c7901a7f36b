package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

/**
 * Stand-in for Aliyun number auth (com.mobile.auth.gatewayauth, a vendor download not served here;
 * a sign-in service): a custom layout for the sign-in page. The page never opens here (see
 * PhoneNumberAuthHelper), so the builder takes the layout without keeping it.
 */
public class AuthRegisterXmlConfig {

    public static class Builder {
        public Builder setLayout(int layoutId, AbstractPnsViewDelegate delegate) {
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig();
        }
    }
}
