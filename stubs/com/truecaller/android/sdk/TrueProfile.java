// Stand-in for the Truecaller SDK 2.x (not served): the profile a Truecaller user shares.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String phoneNumber;
    public String countryCode;
}
