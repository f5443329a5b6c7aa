/*
 * Schedules repeating WorkManager jobs through one lazily created shared instance. getInstance
 * creates it on first use inside a lock on the class. schedulePeriodicTask builds a periodic
 * request whose interval is given in milliseconds and enqueues it as unique work named by the tag.
 */
package com.ixlevio.notification;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class LocoWorkerManager {

  private static LocoWorkerManager instance;

  public static LocoWorkerManager getInstance() {
    if (instance == null) {
      synchronized (LocoWorkerManager.class) {
        if (instance == null) {
          instance = new LocoWorkerManager();
        }
      }
    }
    return instance;
  }

  public void schedulePeriodicTask(Class<? extends ListenableWorker> workerClass, Long frequency, String tag) {
    // frequency is unboxed to a long here, so passing null throws NullPointerException.
    PeriodicWorkRequest periodicWorker = new PeriodicWorkRequest
                                          .Builder(workerClass, frequency, TimeUnit.MILLISECONDS)
                                          .build();
    // With KEEP, if unpaused work under this tag is still pending or running, the new request is
    // dropped, so a later call with another worker or frequency changes nothing.
    WorkManager.getInstance()
        .enqueueUniquePeriodicWork(tag, ExistingPeriodicWorkPolicy.KEEP, periodicWorker);
  }
}
