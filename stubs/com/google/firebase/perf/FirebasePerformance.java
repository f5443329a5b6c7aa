// Stand-in for Firebase Performance (not served): starts named traces, which are logged rather than uploaded.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    public static Trace startTrace(String traceName) {
        return new Trace(traceName);
    }
}
