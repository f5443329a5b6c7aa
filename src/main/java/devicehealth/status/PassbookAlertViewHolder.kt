/*
 * Renders one passbook row, which is either a vehicle alert or a timeline movement segment, into a
 * single event layout. setData picks an event type string, preferring the timeline's movement
 * status over the alert's event type. bindEventByType then dispatches on that string to a per-type
 * binder. Most binders end in bindEventText, which fills one time and address row, or in
 * bindEventWithIcon, which fills a two-row layout joined by a dotted line; both then set the
 * status dot through applyDotColor. The DTC binder instead shows a title icon and hides the dot.
 * After the per-type binding, the arrow button opens a video detail screen only for alerts whose
 * supportVt flag is true.
 */
package devicehealth.status

import android.view.View
import androidx.core.content.ContextCompat
import app.binding.PassbookEventItemBinding
import format.DateFormats
import app.deeplink.ActivityNavigator
import app.helpers.timeDifference
import model.PassbookItemModel
import app.ui.tint.hide
import app.ui.tint.invisible
import app.ui.tint.show
import app.ui.tint.tintImage
import app.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.vehicle1.history.geofencehistorymodel.Alert
import com.ixlevio.vehicle1.history.geofencehistorymodel.Polygon
import com.ixlevio.vehicle1.history.timelineresponsemodel.Timeline
import java.util.Date
import java.util.concurrent.TimeUnit

class PassbookAlertViewHolder(itemView: View) : BaseViewHolder<PassbookItemModel>(itemView) {

    /**
     * The view binding is created once per holder and is reused by every setData call, so each
     * binder sets the visibility of the optional views itself.
     */
    private val binding = PassbookEventItemBinding.bind(itemView)

    /**
     * Single-row layout: it hides the title icon, the whole start row, the dotted line and the
     * start icon, so only the title and the end time/detail views carry text. The status dot is
     * set last through applyDotColor.
     */
    private fun bindEventText(title: String?, time: String?, address: String?, status: DeviceHealthStatus) {
        binding.apply {
            hide(passbookTitleIv)
            hide(passbookEventStartTimeTv)
            hide(passbookEventStartDetailsTv)
            hide(passbookDottedLine)
            hide(passbookEventStartIconIv)

            passbookEventTitleTv.text = title
            passbookEventEndTimeTv.text = time
            passbookEventEndDetailTv.text = address
        }
        applyDotColor(status)
    }

    // The value is scaled by 1000 (MILLISECONDS.toMicros) before building the Date
    private fun formatDate(time: Long?): String = if (time != null) {
        // A null time gives an empty string rather than a formatted date, so callers can pass
        // nullable timestamps straight through.
        DateFormats.amPmTimeDayDateFormat.format(Date(TimeUnit.MILLISECONDS.toMicros(time)))
    } else {
        ""
    }

    /**
     * Resolves a string resource against the item view's context, for titles and fallbacks that
     * take no format arguments.
     */
    private fun getStringRes(resId: Int): String {
        return itemView.context.getString(resId)
    }

    /**
     * Two-row layout: the start row, dotted line and start icon are shown, and the title icon is
     * hidden. Callers put the later moment (ended, exited, closed, turned off) in the start slots
     * and the earlier moment in the end slots, so the upper row reads as the finish.
     */
    private fun bindEventWithIcon(
        title: String?,
        startTime: String?,
        startDetails: String?,
        endTime: String?,
        endDetail: String?,
        status: DeviceHealthStatus,
        iconColor: Int? = null
    ) {
        binding.apply {
            hide(passbookTitleIv)
            show(passbookEventStartTimeTv)
            show(passbookEventStartDetailsTv)
            show(passbookDottedLine)
            show(passbookEventStartIconIv)

            passbookEventTitleTv.text = title
            passbookEventStartTimeTv.text = startTime
            passbookEventStartDetailsTv.text = startDetails
            passbookEventEndTimeTv.text = endTime
            passbookEventEndDetailTv.text = endDetail
            // The tint is applied only when a colour resource is given, and the same colour goes
            // to both the dotted line and the start icon. With null, whatever tint the images
            // already have is left unchanged. The offline low-GPS row is the only caller that
            // passes a colour, in that case grey_02.
            iconColor?.let {
                passbookDottedLine.tintImage(ContextCompat.getColor(root.context, it))
                passbookEventStartIconIv.tintImage(ContextCompat.getColor(root.context, it))
            }
        }
        applyDotColor(status)
    }

    /**
     * fallbackTitle is the title used when the alert has no name. With an end time the row shows both
     * ends; otherwise only the start.
     */
    private fun bindAlertTimes(alert: Alert?, fallbackTitle: String) {
        // A non-null endedTS selects the two-row layout. The smart cast lets the branch read alert
        // fields without safe calls, because a null alert also makes endedTS null and so goes to
        // the else branch.
        if (alert?.endedTS != null) {
            bindEventWithIcon(
                title = alert.alertName ?: fallbackTitle,
                startTime = itemView.context.getString(R.string.ended_at, formatDate(alert.endedTS)),
                startDetails = alert.endLocation?.geofenceHistoryaddress ?: getStringRes(R.string.no_location),
                endTime = itemView.context.getString(R.string.started_at, formatDate(alert.startedTS)),
                endDetail = alert.startLocation?.geofenceHistoryaddress ?: getStringRes(R.string.no_location),
                status = DeviceHealthStatus.TEAL
            )
        } else {
            // Here alert may still be null, so every read is a safe call. A missing alert falls
            // back to fallbackTitle, to an empty time string from formatDate, and to the
            // no_location text.
            bindEventText(
                title = alert?.alertName ?: fallbackTitle,
                time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                address = alert?.startLocation?.geofenceHistoryaddress ?: getStringRes(R.string.no_location),
                status = DeviceHealthStatus.TEAL
            )
        }
    }

    /**
     * IDLE maps to the dark red dot, TEAL to teal and LOW_GPS to grey. Every other status, for
     * example RED, falls to the red dot.
     */
    private fun applyDotColor(status: DeviceHealthStatus) {
        val dotRes = when (status) {
            DeviceHealthStatus.IDLE -> R.drawable.bg_shape_dot_dark_red
            DeviceHealthStatus.TEAL -> R.drawable.bg_shape_dot_teal
            DeviceHealthStatus.LOW_GPS -> R.drawable.bg_shape_dot_grey_02
            else -> R.drawable.bg_shape_dot_red
        }
        // The dot is shown explicitly because bindDtcAlert hides it, and without this a row bound
        // after a DTC row would keep the dot hidden.
        show(binding.passbookEventCircularDotIv)
        binding.passbookEventCircularDotIv.setImageDrawable(ContextCompat.getDrawable(itemView.context, dotRes))
    }

    /**
     * The type string is matched exactly and case-sensitively. Unmatched types, including an empty
     * string, go to bindGenericEvent. The same method serves timeline types (Idling, Moving,
     * Stopped, Offline) and alert types.
     */
    private fun bindEventByType(type: String, alert: Alert?, timeline: Timeline?) {
        // The title colour is reset to black because the DTC branch may set it to red_01. Without
        // the reset, a red title could remain on a later row of a different type.
        binding.passbookEventTitleTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
        // The arrow starts visible, and individual branches may make it invisible. The supportVt
        // check after the when can hide it again but never re-shows it.
        show(binding.arrowBtnIv)
        when (type) {
            "Idling" -> {
                binding.arrowBtnIv.invisible()
                bindEventText(
                    title = itemView.context.getString(R.string.idle_for, formatTimeDifference(timeline?.startedTs?.toLong(), timeline?.endedTs?.toLong())),
                    time = itemView.context.getString(R.string.at, formatDate(timeline?.startedTs?.toLong())),
                    address = timeline?.endAddress,
                    status = DeviceHealthStatus.IDLE
                )
            }
            "RefuelingAlert" -> {
                bindEventText(
                    title = itemView.context.getString(R.string.refuel_alert, alert?.refueledInLiters.toString()),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.TEAL
                )
            }
            "Moving" -> {
                binding.arrowBtnIv.invisible()
                bindMovingEvent(timeline)
            }
            "PowerCutAlert" -> {
                bindEventText(
                    title = getStringRes(R.string.power_cut_alert),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.RED
                )
            }
            "SharpTurnAlert" -> {
                bindEventText(
                    title = getStringRes(R.string.sharp_turn_alert),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.RED
                )
            }
            "MovementAlert" -> {
                bindEventText(
                    title = getStringRes(R.string.passbook_moving_alert_event_title),
                    time = itemView.context.getString(R.string.started_at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.TEAL
                )
            }
            "DistanceCoveredAlert" -> {
                val distance = alert?.valueWithUnit?.valueUptoOneDecimalWithUnit
                bindEventText(
                    title = itemView.context.getString(R.string.distance_covered_alert, distance),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.TEAL
                )
            }
            "IgnitionAlert" -> bindIgnitionAlert(alert)
            "LowBatteryVoltageAlert" -> bindLowBatteryAlert(alert, timeline)
            "PossibleFuelTheftAlert" -> {
                bindEventText(
                    title = itemView.context.getString(R.string.possible_fuel_theft_alert, alert?.possibleFuelTheftInLiters.toString()),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.RED
                )
            }
            "Stopped" -> {
                binding.arrowBtnIv.invisible()
                bindEventText(
                    title = itemView.context.getString(R.string.stoppage, formatTimeDifference(timeline?.startedTs?.toLong(), timeline?.endedTs?.toLong())),
                    time = itemView.context.getString(R.string.at, formatDate(timeline?.startedTs?.toLong())),
                    address = timeline?.endAddress.toString(),
                    status = DeviceHealthStatus.RED
                )
            }
            "Offline" -> {
                binding.arrowBtnIv.invisible()
                bindOfflineEvent(timeline)
            }
            "SuddenAccelerationAlert" -> {
                bindEventText(
                    title = getStringRes(R.string.sudden_acceleration_alert),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.RED
                )
            }
            "OverspeedAlert" -> {
                val speed = alert?.valueWithUnit?.valueUptoOneDecimalWithUnit
                bindEventText(
                    title = itemView.context.getString(R.string.overspeed_alert, speed),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.RED
                )
            }
            "DoorAlert" -> bindDoorAlert(alert)
            "DisassembleAlert" -> {
                bindEventText(
                    title = getStringRes(R.string.device_disassembled_alert),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.RED
                )
            }
            "DtcAlert" -> bindDtcAlert(alert)
            "SuddenBrakingAlert" -> {
                bindEventText(
                    title = getStringRes(R.string.sudden_break_alert),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.RED
                )
            }
            "PowerOffAlert" -> {
                bindEventText(
                    title = getStringRes(R.string.device_power_off_alert),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.RED
                )
            }
            "PowerOnAlert" -> {
                bindEventText(
                    title = getStringRes(R.string.device_power_on_alert),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.TEAL
                )
            }
            "SosAlert" -> bindSosAlert(alert)
            "Geofence" -> bindGeofenceAlert(alert)
            "StoppageAlert" -> {
                // Unlike most alert rows, the shown time is endedTS, and the title carries the
                // stoppage length computed from startedTS to endedTS. If either timestamp is null,
                // the duration part is empty.
                bindEventText(
                    title = itemView.context.getString(R.string.stoppage_alert, formatTimeDifference(alert?.startedTS, alert?.endedTS)),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.endedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.RED
                )
            }
            "Immobilization" -> {
                binding.arrowBtnIv.invisible()
                bindImmobilizationAlert(alert)
            }
            "DeviceRemovalAlert" -> {
                bindEventText(
                    title = getStringRes(R.string.device_removal_alert),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.RED
                )
            }
            "ShutdownAlert" -> {
                bindEventText(
                    title = getStringRes(R.string.shutdown_alert),
                    time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
                    address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                    status = DeviceHealthStatus.RED
                )
            }
            else -> {
                bindGenericEvent(alert, type, timeline)
            }
        }
        // The click listener is attached only when supportVt is exactly true, since a null alert
        // or a null flag both fail the comparison. Attaching a listener does not change
        // visibility, so a branch that already hid the arrow keeps it hidden.
        if (alert?.supportVt == true) {
            // The lambda captures this bind's alert. The view parameter it passes on is the
            // clicked arrow button.
            binding.arrowBtnIv.setOnClickListener {
                openAlertDetails(alert, this@PassbookAlertViewHolder, it)
            }
        } else {
            // No listener is removed here; the arrow is only made invisible.
            binding.arrowBtnIv.invisible()
        }
    }

    /**
     * Navigation happens only when both alertId and eventType are present; otherwise the click
     * does nothing. The context comes from the holder's binding root. Start and end addresses are
     * read through safe calls, so a missing location is passed as null.
     */
    private fun openAlertDetails(
        alert: Alert,
        holder: PassbookAlertViewHolder,
        view: View
    ) {
        val alertId = alert.alertId
        val eventType = alert.eventType
        if (alertId != null && eventType != null) {
            ActivityNavigator.openVtVideo(
                alertId = alertId.toInt(),
                eventType = eventType,
                context = holder.binding.root.context,
                startAddress = alert.startLocation?.geofenceHistoryaddress,
                startTime = alert.startedTS,
                alertName = alert.alertName,
                null,
                null,
                endTime = alert.endedTS,
                endAddress = alert.endLocation?.geofenceHistoryaddress
            )
        }
    }

    /**
     * Used for types that have no dedicated branch. A present alert is bound through
     * bindAlertTimes with the type string as its fallback title. A null alert is bound from the
     * timeline, even when the timeline is also null.
     */
    private fun bindGenericEvent(alert: Alert?, type: String, timeline: Timeline?) {
        if (alert != null) {
            bindAlertTimes(alert, type)
        } else {
            bindTimelineEvent(timeline, type)
        }
    }

    /**
     * An open door alert (no endedTS) shows one opened-at row. A closed one shows the duration in
     * the title, closed-at above and opened-at below. Missing addresses fall back to
     * hyphen_no_data rather than no_location.
     */
    private fun bindDoorAlert(alert: Alert?) {
        if (alert?.endedTS == null) {
            bindEventText(
                title = getStringRes(R.string.door_alert),
                time = itemView.context.getString(R.string.opened_at, formatDate(alert?.startedTS)),
                address = alert?.startLocation?.geofenceHistoryaddress ?: itemView.context.getString(R.string.hyphen_no_data),
                status = DeviceHealthStatus.TEAL
            )
        } else {
            bindEventWithIcon(
                title = itemView.context.getString(R.string.door_alert_with_time, (formatTimeDifference(alert.startedTS, alert.endedTS))),
                startTime = itemView.context.getString(R.string.closed_at, formatDate(alert.endedTS)),
                startDetails = alert.endLocation?.geofenceHistoryaddress ?: itemView.context.getString(R.string.hyphen_no_data),
                endTime = itemView.context.getString(R.string.opened_at, formatDate(alert.startedTS)),
                endDetail = alert.startLocation?.geofenceHistoryaddress ?: itemView.context.getString(R.string.hyphen_no_data),
                status = DeviceHealthStatus.TEAL
            )
        }
    }

    /**
     * Bound without the status dot: the title icon replaces it, and the title shows the DTC code
     * while the detail line shows its description.
     */
    private fun bindDtcAlert(alert: Alert?) {
        binding.apply {
            show(passbookTitleIv)
            hide(passbookEventStartTimeTv)
            hide(passbookEventStartDetailsTv)
            hide(passbookDottedLine)
            hide(passbookEventStartIconIv)
            hide(binding.passbookEventCircularDotIv)

            passbookEventTitleTv.text = alert?.dtcAlertCode
            passbookEventEndDetailTv.text = alert?.dtcDescription

            // A null endedTS, or a null alert, counts as still active: the row gets a red alert
            // icon, a red title and the start time. An ended code shows a green tick, a black
            // title and the end time.
            if (alert?.endedTS == null) {
                passbookTitleIv.setImageResource(R.drawable.ic_alert_red)
                passbookEventEndTimeTv.text = formatDate(alert?.startedTS)
                passbookEventTitleTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.red_01))
            } else {
                passbookTitleIv.setImageResource(R.drawable.ic_success_tick_green)
                passbookEventEndTimeTv.text = formatDate(alert.endedTS)
                passbookEventTitleTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            }
        }
    }

    /**
     * A new Gson instance is created on each bind. The alert's value is parsed as a Polygon only
     * to read the geofence name. When value is null, Gson returns null, so the name argument
     * becomes null.
     */
    private fun bindGeofenceAlert(alert: Alert?) {
        val gson = Gson()
        val geofenceName = gson.fromJson(alert?.value, Polygon::class.java)
        // Without endedTS the row shows only the entry. With it, the title includes the name and
        // the time spent inside, and the rows read exited-at above and entered-at below.
        if (alert?.endedTS == null) {
            bindEventText(
                title = itemView.context.getString(R.string.geofence, geofenceName?.geofenceHistoryname),
                time = itemView.context.getString(R.string.entered_at, formatDate(alert?.startedTS)),
                address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                status = DeviceHealthStatus.TEAL
            )
        } else {
            bindEventWithIcon(
                title = itemView.context.getString(R.string.geofence_alert, geofenceName?.geofenceHistoryname, formatTimeDifference(alert.startedTS, alert.endedTS)),
                startTime = itemView.context.getString(R.string.exited_at, formatDate(alert.endedTS)),
                startDetails = alert.endLocation?.geofenceHistoryaddress.toString(),
                endTime = itemView.context.getString(R.string.entered_at, formatDate(alert.startedTS)),
                endDetail = alert.startLocation?.geofenceHistoryaddress.toString(),
                status = DeviceHealthStatus.TEAL
            )
        }
    }

    /**
     * Follows the same open/closed split as the door alert: turned-on only while running,
     * otherwise a duration title with turned-off above turned-on.
     */
    private fun bindIgnitionAlert(alert: Alert?) {
        if (alert?.endedTS == null) {
            bindEventText(
                title = getStringRes(R.string.ignition_alert),
                time = itemView.context.getString(R.string.turned_on_at, formatDate(alert?.startedTS)),
                address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                status = DeviceHealthStatus.TEAL
            )
        } else {
            bindEventWithIcon(
                title = itemView.context.getString(R.string.ignition_alert_with_time, (formatTimeDifference(alert.startedTS, alert.endedTS))),
                startTime = itemView.context.getString(R.string.turned_off_at, formatDate(alert.endedTS)),
                startDetails = alert.endLocation?.geofenceHistoryaddress.toString(),
                endTime = itemView.context.getString(R.string.turned_on_at, formatDate(alert.startedTS)),
                endDetail = alert.startLocation?.geofenceHistoryaddress.toString(),
                status = DeviceHealthStatus.TEAL
            )
        }
    }

    /**
     * The localized low-battery title is passed as the type string. bindGenericEvent uses it only
     * as a fallback title: when the alert has no alertName, or when there is no alert and the
     * timeline has no movementStatus.
     */
    private fun bindLowBatteryAlert(alert: Alert?, timeline: Timeline?) {
        bindGenericEvent(
            alert,
            itemView.context.getString(R.string.low_battery_voltage_alert),
            timeline
        )
    }

    /**
     * The title is filled from the timeline's distance value and unit plus the elapsed time.
     * Missing values become the text produced by toString() on null, or an empty duration.
     */
    private fun bindMovingEvent(timeline: Timeline?) {
        val distance = timeline?.distance
        bindEventWithIcon(
            title = itemView.context.getString(
                R.string.passbook_moving_event_title,
                distance?.value.toString(),
                distance?.unit,
                formatTimeDifference(timeline?.startedTs?.toLong(), timeline?.endedTs?.toLong())
            ),
            startTime = itemView.context.getString(R.string.finished_at, formatDate(timeline?.endedTs?.toLong())),
            startDetails = timeline?.endAddress.toString(),
            endTime = itemView.context.getString(R.string.started_at, formatDate(timeline?.startedTs?.toLong())),
            endDetail = timeline?.startAddress.toString(),
            status = DeviceHealthStatus.TEAL
        )
    }

    /**
     * Both variants use the two-row layout with the no_location fallback. They differ in title
     * text, dot status and whether the connector and start icon are tinted.
     */
    private fun bindOfflineEvent(timeline: Timeline?) {
        // Only an exact match of subMotionStatus selects the low-GPS look. Any other value, or a
        // null timeline, gives the no-network text with a teal dot and no tint.
        val isLowGpsOffline = timeline?.subMotionStatus == "Low Gps Connectivity"
        val text: String
        val status: DeviceHealthStatus
        val color: Int?
        if (isLowGpsOffline) {
            text = itemView.context.getString(
                R.string.low_gps_passbook,
                formatTimeDifference(timeline?.startedTs?.toLong(), timeline?.endedTs?.toLong())
            )
            status = DeviceHealthStatus.LOW_GPS
            color = R.color.grey_02
        } else {
            text = itemView.context.getString(
                R.string.in_no_network_area,
                formatTimeDifference(timeline?.startedTs?.toLong(), timeline?.endedTs?.toLong())
            )
            status = DeviceHealthStatus.TEAL
            color = null
        }
        bindEventWithIcon(
            title = text,
            startTime = itemView.context.getString(R.string.ended_at, formatDate(timeline?.endedTs?.toLong())),
            startDetails = timeline?.endAddress ?: getStringRes(R.string.no_location),
            endTime = itemView.context.getString(R.string.started_at, formatDate(timeline?.startedTs?.toLong())),
            endDetail = timeline?.startAddress ?: getStringRes(R.string.no_location),
            status = status,
            iconColor = color
        )
    }

    /**
     * An SOS row always uses the red dot and shows the start time and address of the alert.
     */
    private fun bindSosAlert(alert: Alert?) {
        bindEventText(
            title = getStringRes(R.string.sos_alert),
            time = itemView.context.getString(R.string.at, formatDate(alert?.startedTS)),
            address = alert?.startLocation?.geofenceHistoryaddress.toString(),
            status = DeviceHealthStatus.RED
        )
    }

    /**
     * When the timeline has no movementStatus, the title falls back to type, which is the raw
     * event type string or a localized title passed in by a caller.
     */
    private fun bindTimelineEvent(timeline: Timeline?, type: String) {
        // A null timeline also lands in this branch, giving the type as title, an empty time and
        // the no_location address.
        if (timeline?.endedTs == null) {
            bindEventText(
                title = timeline?.movementStatus ?: type,
                time = itemView.context.getString(R.string.at, formatDate(timeline?.startedTs?.toLong())),
                address = timeline?.startAddress ?: getStringRes(R.string.no_location),
                status = DeviceHealthStatus.TEAL
            )
        } else {
            // In this branch timeline is smart-cast to non-null, because reaching it requires a
            // non-null endedTs.
            bindEventWithIcon(
                title = timeline.movementStatus ?: type,
                startTime = itemView.context.getString(R.string.ended_at, formatDate(timeline.endedTs?.toLong())),
                startDetails = timeline.endAddress ?: getStringRes(R.string.no_location),
                endTime = itemView.context.getString(R.string.started_at, formatDate(timeline.startedTs?.toLong())),
                endDetail = timeline.startAddress ?: getStringRes(R.string.no_location),
                status = DeviceHealthStatus.TEAL
            )
        }
    }

    /**
     * The title stays the same in both branches. Only the layout changes: locked-at alone while
     * active, and unlocked-at above locked-at once endedTS is set.
     */
    private fun bindImmobilizationAlert(alert: Alert?) {
        if (alert?.endedTS == null) {
            bindEventText(
                title = itemView.context.getString(R.string.vehicle_lock_alert),
                time = itemView.context.getString(R.string.locked_at, formatDate(alert?.startedTS)),
                address = alert?.startLocation?.geofenceHistoryaddress.toString(),
                status = DeviceHealthStatus.TEAL
            )
        } else {
            bindEventWithIcon(
                title = itemView.context.getString(R.string.vehicle_lock_alert),
                startTime = itemView.context.getString(R.string.unlocked_at, formatDate(alert.endedTS)),
                startDetails = alert.endLocation?.geofenceHistoryaddress.toString(),
                endTime = itemView.context.getString(R.string.locked_at, formatDate(alert.startedTS)),
                endDetail = alert.startLocation?.geofenceHistoryaddress.toString(),
                status = DeviceHealthStatus.TEAL
            )
        }
    }

    /**
     * Both timestamps must be present; otherwise the result is an empty string that format
     * arguments can still take. The actual text comes from timeDifference using this view's
     * resources.
     */
    private fun formatTimeDifference(startTime: Long?, endTime: Long?) = if (startTime != null && endTime != null) {
        timeDifference(startTime, endTime, itemView.context.resources)
    } else {
        ""
    }

    /**
     * This holder registers no listeners up front, because the arrow listener is attached per item
     * inside bindEventByType.
     */
    override fun setListeners() = Unit

    /**
     * A timeline wins over an alert when both are present, yet the alert is still passed along, so
     * the supportVt arrow check can apply to a timeline row.
     */
    override fun setData(item: PassbookItemModel) {
        val alert = item.alert
        val timeline = item.timeline
        // With neither a timeline nor an alert, the type is an empty string. It then falls through
        // to the generic binder, which shows an empty title, empty time and no_location.
        val eventType = when {
            timeline != null -> timeline.movementStatus
            alert != null -> alert.eventType
            else -> ""
        }
        // If the chosen timeline's movementStatus or the alert's eventType is null, nothing is
        // bound and no view is touched for this item.
        eventType?.let { bindEventByType(it, alert, timeline) }
    }
}
