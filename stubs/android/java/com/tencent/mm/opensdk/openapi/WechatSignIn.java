package com.tencent.mm.opensdk.openapi;

import android.content.Context;

/**
 * Stand-in for WeChat login (the WeChat OpenSDK, not served). No WeChat account can authorize
 * here, so every attempt reports that sign-in is not available.
 */
public final class WechatSignIn {

    public interface Callback {
        void onAuthorized(String code);

        void onFailed(String message);
    }

    private WechatSignIn() {
    }

    public static void signIn(Context context, Callback callback) {
        callback.onFailed("WeChat sign-in is not available on this device");
    }
}
