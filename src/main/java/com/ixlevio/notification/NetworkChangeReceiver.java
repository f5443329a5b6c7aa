/*
 * Listens for broadcasts and calls scheduleJobs only when NetworkUtils reports a connection; the
 * intent's contents are never examined.
 */
package com.ixlevio.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.network.result.NetworkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    if (NetworkUtils.isConnected()) {
      scheduleJobs();
    }
  }

  private void scheduleJobs() {


  }
}
