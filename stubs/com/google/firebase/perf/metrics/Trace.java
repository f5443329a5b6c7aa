// Stand-in for Firebase Performance (not served): a named trace that logs how long it ran when stopped.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

public class Trace {
    private final String name;
    private final long start = SystemClock.elapsedRealtime();

    public Trace(String name) {
        this.name = name;
    }

    public void stop() {
        Log.d("FirebasePerf", name + ": " + (SystemClock.elapsedRealtime() - start) + " ms");
    }
}
