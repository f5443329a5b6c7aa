// Stand-in for the Truecaller SDK 2.x (not served): told whether a Truecaller profile was shared.
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile profile);

    void onFailureProfileShared(TrueError error);

    void onVerificationRequired(TrueError error);
}
