/*
 * Orders alerts into two groups, placing alerts that are sensor-based but lack configurations
 * after all others; within a group it returns 0.
 */
package alerts2

import com.ixlevio.alertsAndSubscriptions.model.Alert

/**
 * Puts sensor-based alerts without configurations after all other alerts.
 */
class AlertSortComparator<T> : kotlin.Comparator<Alert> {
  override fun compare(a: Alert, b: Alert): Int {
    // A null sensor flag counts as not sensor-based, and a null configurations flag counts as
    // configured, since only an explicit false marks the alert unconfigured.
    val aUnconfiguredSensor = (a.isSensorBased ?: false) && (a.isConfigurationsPresent == false)
    val bUnconfiguredSensor = (b.isSensorBased ?: false) && (b.isConfigurationsPresent == false)
    // false sorts before true, so unconfigured a against configured b gives 1 and a moves later.
    return aUnconfiguredSensor.compareTo(bUnconfiguredSensor)
  }
}
