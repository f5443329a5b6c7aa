/*
 * Broadcast receiver that, on each delivery, rebuilds Joda-Time's default zone from the JVM's
 * current default TimeZone. The intent's "time-zone" extra only feeds message text; the zone
 * applied comes from TimeZone.getDefault().
 */
package app.joda;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;

public class TimeZoneChangeReceiver extends BroadcastReceiver {
  public void onReceive(Context context, Intent intent) {
    String id = intent.getStringExtra("time-zone");

    // If forTimeZone throws, setDefault is never reached and the previous Joda default stays in
    // place.
    try {
      DateTimeZone newTimeZone = DateTimeZone.forTimeZone(TimeZone.getDefault());
      DateTimeZone.setDefault(newTimeZone);

      new StringBuilder()
        .append("TIMEZONE_CHANGED received, changed default timezone to \"")
        .append(id)
        .append("\"");
    } catch (IllegalArgumentException e) {
      new StringBuilder()
        .append("Could not recognize timezone id \"")
        .append(id)
        .append("\"");
    }
  }
}
