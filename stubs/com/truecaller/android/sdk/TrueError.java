// Stand-in for the Truecaller SDK 2.x (not served): a profile that was not shared; here always because the SDK is not usable.
package com.truecaller.android.sdk;

public class TrueError {
}
