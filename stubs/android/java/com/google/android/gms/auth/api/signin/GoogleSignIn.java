package com.google.android.gms.auth.api.signin;

import android.content.Context;

/**
 * Stand-in for Google Sign-In (com.google.android.gms:play-services-auth, not served). No Google
 * account can sign in here, so every attempt reports that sign-in is not available.
 */
public final class GoogleSignIn {

    public interface Callback {
        void onSignedIn(String idToken);

        void onFailed(String message);
    }

    private GoogleSignIn() {
    }

    public static void signIn(Context context, Callback callback) {
        callback.onFailed("Google sign-in is not available on this device");
    }
}
