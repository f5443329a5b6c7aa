// Stand-in for the Truecaller SDK 2.x (not served): the Truecaller app can't be had here, so the SDK is never usable and shares no profile; login goes on by OTP.
package com.truecaller.android.sdk;

import android.app.Activity;
import android.content.Intent;

public class TruecallerSDK {
    private static TruecallerSDK instance;
    private final TruecallerSdkScope scope;

    private TruecallerSDK(TruecallerSdkScope scope) {
        this.scope = scope;
    }

    public static void init(TruecallerSdkScope scope) {
        instance = new TruecallerSDK(scope);
    }

    public static TruecallerSDK getInstance() {
        if (instance == null) throw new IllegalStateException("TruecallerSDK.init was not called");
        return instance;
    }

    public static void clear() {
        instance = null;
    }

    public boolean isUsable() {
        return false;
    }

    /** Tells the callback at once that no profile can be shared. */
    public void getUserProfile(Activity activity) {
        scope.callback.onFailureProfileShared(new TrueError());
    }

    /** No Truecaller screen is ever started, so no result is ever the SDK's. */
    public boolean onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
