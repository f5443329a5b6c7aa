/*
 * Display data for a device status: two labels, colour and drawable resource ids, and optional
 * progress text.
 */
package app.device

data class DeviceStatusModel(
    val statusLabel: String,
    val statusCtaLabel: String,
    val statusTextColorResId: Int,
    val statusBgDrawableResId: Int,
    val progressLabel: String?
)
