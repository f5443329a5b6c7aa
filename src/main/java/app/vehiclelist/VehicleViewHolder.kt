/*
 * Binds one vehicle model into a list row and decides, part by part, what the row shows: name,
 * icons, sensors, toll, expiry, mobilization, state, speed and movement status, location, fault
 * count and a reset-device control. setData is the single entry point and calls one private binder
 * per area in a fixed order. Most binders set their views' visibility on every call, so a recycled
 * row does not keep a previous vehicle's state. Click handlers either capture ids at bind time or
 * resolve the vehicle at click time through getVehicleCallback and bindingAdapterPosition. They
 * then open screens through activityNavigator, show dialogs on fragmentManager or post an EventBus
 * event.
 */
package app.vehiclelist

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.fragment.app.FragmentManager
import app.binding.FuelSensorItemBinding
import app.binding.VehicleStatusBinding
import callbacks.ResponseCallback
import com.google.android.flexbox.FlexboxLayout
import com.ixlevio.R
import com.ixlevio.common.manager.data.VehicleStateDataManager
import com.ixlevio.taltazo.bindLastToll
import com.ixlevio.taltazo.model.TaltazoTransactionDetail
import com.ixlevio.landing.vehiclefragment.model.Location
import com.ixlevio.landing.vehiclefragment.model.Vehicle
import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel
import com.ixlevio.renewSubscription.fragments.OrderSummaryFragment
import com.ixlevio.sensor.model.SensorData
import com.ixlevio.user.data.model.UnitModel
import app.deeplink.ActivityNavigator
import app.di2.AppComponent
import app.dialog.InfoDialogFragment
import app.message.MessageEvent
import app.landing2.FeatureManager
import fuel.sensor.FuelSensorUtil
import app.helpers.DimensionUtils
import app.helpers.UserUtil
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import renewal2.RenewalDialogFragment
import vehicle2.ResetDeviceHelper
import sensor.repository.SensorRepository
import app.ui.tint.getStatusColor
import app.ui.tint.hide
import extensions.setVisibleIf
import app.ui.tint.show
import app.ui.tint.tintImage
import vehicleinfo.SpeedHelper
import app.vehicle.status.NetworkUtils
import vehicle.expired.canImmobilizeVehicle
import vehicle.expired.formatWithLastReliableLocation
import app.viewholder.BaseViewHolder

/**
 * getVehicleCallback turns an adapter position into the current model, so clicks act on the row's
 * position at click time rather than on the model last bound. onSelectCallback is only forwarded
 * to the reset dialog.
 */
class VehicleViewHolder(
    private val vehicleListItemBinding: VehicleStatusBinding,
    private val fragmentManager: FragmentManager,
    private val onSelectCallback: ((Long) -> Unit)?,
    private val getVehicleCallback: ResponseCallback<VehicleDataModel, Int>
) : BaseViewHolder<VehicleDataModel>(vehicleListItemBinding.root) {

    /**
     * Filled by the injection in init; as a lateinit field it throws if read before that call,
     * which cannot happen once construction has finished.
     */
    @Inject
    lateinit var activityNavigator: ActivityNavigator

    @Inject
    lateinit var sensorsRepository: SensorRepository

    // Sensors beyond this count are reached through the "more" view
    private val moreSensorsThreshold = 3

    init {
        // Runs during construction, before any setData or click, so both injected fields are ready
        // for every binder and listener.
        AppComponent.instance.component.inject(this)
    }

    /**
     * The status text, colour and info flag are all derived from the same movementStatus, so speed
     * and status stay consistent. The second element of the info-icon pair is used as the flag
     * that shows the info icon.
     */
    private fun bindSpeedInfo(movementSince: String?, movementStatus: Int?, unit: UnitModel?) {
        bindSpeedView(movementStatus, unit)
        val context = vehicleListItemBinding.root.context
        setMovementStatusView(
            SpeedHelper.getVehicleMovementStatusWithMovementSince(context, movementSince, movementStatus),
            getStatusColor(movementStatus),
            SpeedHelper.getMovementStatusInfoIcon(movementStatus).second,
            movementStatus
        )
    }

    private fun bindSpeedView(movementStatus: Int?, unit: UnitModel?) {
        vehicleListItemBinding.speedTv.apply {
            // Speed is shown only for movement status RUNNING, and only when the value truncated to an
            // integer is above zero and movement details are not hidden. A speed of 0.4 truncates
            // to 0 and so is not shown.
            if (movementStatus != Vehicle.RUNNING) {
                hide()
            } else {
                // The view is hidden first, so if the unit check fails it stays hidden rather than
                // keeping the visibility and text of an earlier bind.
                hide()
                unit?.takeIf { (it.value?.toInt() ?: 0) > 0 && !UserUtil.shouldHideStatusTabs() }?.let {
                    text = it.valueUptoOneDecimalWithUnit
                    show()
                }
            }
        }
    }

    /**
     * A null list means sensor data is not loaded yet: the loader stays visible and the sensor
     * area stays hidden. With a list of five sensors, indices 0 to 2 are inflated and at index 3
     * the more view is shown and the loop returns, so at most three sensors are drawn. An empty
     * list shows an empty area with no more view. vehicleId must be numeric, since toLong throws
     * NumberFormatException otherwise.
     */
    private fun setSensorData(sensorList: List<SensorData?>?, vehicleId: String) {
        with(vehicleListItemBinding) {
            sensorFlexboxLayout.hide()
            // Clearing old children is required because addSensorView looks up the new child by
            // its loop index. This only works while the child count equals that index before each
            // add.
            sensorFlexboxLayout.removeAllViews()
            moreTv.hide()
            sensorLoader.show()
            lineView.hide()
            if (sensorList != null) {
                sensorLoader.hide()
                lineView.show()
                sensorFlexboxLayout.show()
                sensorLayout.show()
                for (index in sensorList.indices) {
                    if (index == moreSensorsThreshold) {
                        moreTv.show()
                        moreTv.setOnClickListener {
                            activityNavigator.openSensorList(root.context, vehicleId.toLong())
                        }
                        return
                    }
                    addSensorView(sensorList, index, vehicleId.toLong())
                }
            }
        }
    }

    /**
     * The state is shown only if the manager knows the id and status tabs are not hidden. A null
     * state or an unknown id falls through to hide.
     */
    private fun setStateView(state: Int?) {
        vehicleListItemBinding.vehicleStateTv.apply {
            if (state != null) {
                if (VehicleStateDataManager.getInstance().getById(state) != null &&
                    !UserUtil.shouldHideStatusTabs()
                ) {
                    show()
                    text = VehicleStateDataManager.getInstance().getById(state)?.name
                    return
                }
            }
            hide()
        }
    }

    private fun setSupportVtIcon(isVtSupported: Boolean?) {
        vehicleListItemBinding.supportVtIv.apply {
            setVisibleIf(isVtSupported ?: false)
            // The tint is applied on every bind, whether or not the icon is visible.
            tintImage(ContextCompat.getColor(context, R.color.primary_03))
        }
    }

    /**
     * The why-info entry is visible only for movement status DEVICE_OFFLINE when the feature is enabled. The
     * click listener is attached even when the view is hidden.
     */
    private fun setWhyInfoView(movementStatus: Int?, vehicleId: Long?, movementSince: Long?) {
        vehicleListItemBinding.whyInfoLayout.root.setVisibleIf(
            UserUtil.isTroubleshootEnabled() && movementStatus == Vehicle.DEVICE_OFFLINE
        )
        vehicleListItemBinding.whyInfoLayout.root.setOnClickListener {
            // vehicleId and movementSince are captured at bind time, so the listener uses the
            // values of the last bind.
            activityNavigator.openWhyInfo(it.context, vehicleId, movementStatus, movementSince)
        }
    }

    private fun setVehicleNumber(vehicleNumber: String?) {
        vehicleListItemBinding.vehicleNameTv.apply {
            // The colour is set again on every bind rather than left to the layout.
            setTextColor(
                ContextCompat.getColor(vehicleListItemBinding.root.context, R.color.listprimary_black)
            )
            text = vehicleNumber
        }
    }

    /**
     * Called only for sensors whose id is fuel, after the shared fields have been set by
     * addSensorView.
     */
    private fun setupFuelSensorItemView(data: SensorData, sensorItemBinding: FuelSensorItemBinding, vehicleId: Long) {
        with(sensorItemBinding) {
            sensorCautionIconIv.setImageDrawable(FuelSensorUtil.getFuelIcon(data))
            // Only the exact status string offline shows the warning. Any other value, including
            // null, hides it, so a recycled item does not keep an old warning.
            if (data.sensorStatus == "offline") {
                sensorWarningIv.apply {
                    setImageDrawable(
                        ContextCompat.getDrawable(root.context, R.drawable.ic_warning_triangular_yellow_01)
                    )
                    show()
                }
            } else {
                sensorWarningIv.hide()
            }
            // The listener is built by FuelSensorUtil with the dependencies it needs to open fuel
            // screens or dialogs from this row.
            sensorItemLayout.setOnClickListener(
                FuelSensorUtil.getFuelClickListener(
                    itemView.context,
                    data,
                    vehicleId,
                    fragmentManager,
                    sensorsRepository,
                    activityNavigator
                )
            )
        }
    }

    private fun setResetDeviceView(movementStatus: Int?, vehicleId: Long?) {
        // Both controls start hidden. Nothing is shown if either argument is null, the feature
        // flag is off, or the status is DEVICE_OFFLINE.
        with(vehicleListItemBinding.resetLayout) {
            resetDeviceIcon.hide()
            commandStatusText.hide()
            if (movementStatus != null && vehicleId != null) {
                if (!FeatureManager.getInstance().isFeatureEnabled("reset_device_live_tracking")) {
                    return
                }
                if (movementStatus != Vehicle.DEVICE_OFFLINE) {
                    // A stateMap entry for this vehicle replaces the icon with the command status
                    // text. COMMAND_SENT shows text without an icon, COMMAND_FAILED adds an info
                    // icon, and any other state shows the text view without changing its content.
                    // With no entry the reset icon is shown instead.
                    ResetDeviceHelper.stateMap[vehicleId]?.let { state ->
                        when (state) {
                            ResetDeviceHelper.CommandState.COMMAND_SENT_STATE -> {
                                commandStatusText.text = root.context.getString(R.string.command_sent)
                                commandStatusText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                            }
                            ResetDeviceHelper.CommandState.COMMAND_FAILED_STATE -> {
                                commandStatusText.text = root.context.getString(R.string.command_failed)
                                commandStatusText.setCompoundDrawablesWithIntrinsicBounds(
                                    ContextCompat.getDrawable(root.context, R.drawable.ic_info_unfilled),
                                    null,
                                    null,
                                    null
                                )
                            }
                            else -> {}
                        }
                        commandStatusText.show()
                        // Gives the let block a non-null result, so the elvis branch runs only
                        // when stateMap has no entry for this vehicle.
                        Unit
                    } ?: resetDeviceIcon.show()
                    // One listener is shared by both controls, so tapping either the icon or the
                    // status text opens the same reset dialog for the captured vehicleId.
                    val listener = View.OnClickListener {
                        ResetDeviceHelper.showResetDialog(
                            vehicleId,
                            fragmentManager,
                            root.context,
                            onSelectCallback
                        )
                    }
                    resetDeviceIcon.setOnClickListener(listener)
                    commandStatusText.setOnClickListener(listener)
                }
            }
        }
    }

    private fun addSensorView(sensorList: List<SensorData?>, index: Int, vehicleId: Long) {
        val data = sensorList[index]
        // The item is inflated without a parent and then added, so the FlexboxLayout supplies its
        // own LayoutParams when addView is called.
        val sensorItemBinding = FuelSensorItemBinding.inflate(LayoutInflater.from(vehicleListItemBinding.root.context))
        vehicleListItemBinding.sensorFlexboxLayout.addView(sensorItemBinding.root)
        sensorItemBinding.apply {
            sensorNameTv.text = data?.sensorName
            sensorValueTv.text = FuelSensorUtil.getSensorValueText(data)
            sensorCautionIconIv.setVisibleIf(data?.sensorId == "fuel")
            if (data != null && data.sensorId == "fuel") {
                setupFuelSensorItemView(data, this, vehicleId)
            }
        }
        (vehicleListItemBinding.sensorFlexboxLayout[index].layoutParams as? FlexboxLayout.LayoutParams)
            ?.setMinWidth(DimensionUtils.getScreenWidth() / 5)
    }

    private fun openDtcFaults(position: Int) {
        // bindingAdapterPosition is negative (NO_POSITION) when the row is no longer bound to an
        // item. The guard keeps getVehicleCallback from being asked for such a position.
        if (position < 0) {
            return
        }
        ActivityNavigator.openDtcFaultList(
            itemView.context,
            getVehicleCallback.onResponse(position).uniqueId.toLong()
        )
    }

    private fun openRenewal(position: Int) {
        if (position < 0) {
            return
        }
        // Users who can manage subscriptions get the order summary, which receives null for a
        // non-numeric id through toLongOrNull. Other users get the renewal dialog with a bundle,
        // where toLong throws for a non-numeric id.
        if (UserUtil.canManageSubscriptions()) {
            OrderSummaryFragment.newInstance(getVehicleCallback.onResponse(position).uniqueId.toLongOrNull())
                .show(fragmentManager, "ORDER_SUMMARY_TAG")
        } else {
            val bundle = Bundle().apply {
                putLong("VEH_ID", getVehicleCallback.onResponse(position).uniqueId.toLong())
                putString("FRAGMENT", "RENEWAL_SINGLE_VEH")
            }
            RenewalDialogFragment.newInstance(bundle).show(fragmentManager, "RENEWAL_DIALOG")
        }
    }

    private fun setDtcFaultCount(count: Int) {
        vehicleListItemBinding.dtcFaultLayout.faultsCountTv.apply {
            // A null count arrives here as 0 from setData and hides the view. Any other count,
            // negative included, is shown.
            if (count == 0) {
                hide()
            } else {
                show()
                // count is both the plural quantity and the format argument, so a count of 3
                // selects the plural form and prints 3.
                text = itemView.context.resources.getQuantityString(R.plurals.fault_count, count, count)
                setOnClickListener { openDtcFaults(bindingAdapterPosition) }
            }
        }
    }

    private fun setExpiryView(vehicle: VehicleDataModel) {
        with(vehicleListItemBinding) {
            requestRaisedTv.hide()
            if (vehicle.isExpiring == true) {
                // The expiry banner needs isExpiring to be exactly true. It is also skipped when
                // the vehicle can be immobilized and has a non-zero mobilization request status.
                // In every skipped case control reaches the hide at the end.
                if (vehicle.mobilizationRequestStatus == 0 ||
                    !canImmobilizeVehicle(
                        vehicle.isUsesImmobilization,
                        vehicle.vehiclePermissions,
                        vehicle.isExpired
                    )
                ) {
                    expireLayout.layout.show()
                    expireLayout.renewNowText.setOnClickListener { openRenewal(bindingAdapterPosition) }
                    // A null renewalStatus hides the banner through the elvis branch even though
                    // it was just shown. The let block ends in an assignment, so it yields Unit
                    // and the elvis does not run otherwise.
                    vehicle.renewalStatus?.let { renewalStatus ->
                        // A renewalStatus of 0 means a renewal request is pending.
                        requestRaisedTv.setVisibleIf(
                            UserUtil.isAnyVehicleRenewalEnabled() && renewalStatus == 0 && vehicle.hasSubscription == true
                        )
                        // Renewal is not offered in the new flow for vehicles that expired before this epoch
                        if (UserUtil.canManageSubscriptions() &&
                            NetworkUtils.getExpiredEpoch(vehicle.expiresAt ?: 0) < 1672511400000L
                        ) {
                            expireLayout.renewNowText.hide()
                        } else {
                            expireLayout.renewNowText.setVisibleIf(
                                UserUtil.isAnyVehicleRenewalEnabled() && renewalStatus != 0 && vehicle.hasSubscription == true
                            )
                        }
                        expireLayout.expireDateText.text =
                            NetworkUtils.getExpiryText(vehicle, itemView.context.resources)
                    } ?: expireLayout.layout.hide()
                    // Returning here keeps the final hide from undoing the banner shown above.
                    return
                }
            }
            expireLayout.layout.hide()
        }
    }

    private fun setImmobilizedIcon(
        permissions: Long?,
        usesImmobilization: Boolean?,
        isMobilized: Boolean?,
        isExpired: Boolean?
    ) {
        // isMobilized must be exactly false; null leaves the icon hidden.
        vehicleListItemBinding.immobilizedIv.setVisibleIf(
            canImmobilizeVehicle(usesImmobilization, permissions, isExpired) && isMobilized == false
        )
    }

    private fun setMovementStatusView(statusText: String?, color: Int, showInfo: Boolean, movementStatus: Int?) {
        with(vehicleListItemBinding) {
            // isEmpty treats null and the empty string alike. This branch also hides
            // lastUpdatedTv, but setLocation runs later in setData and decides that view's final
            // visibility.
            if (TextUtils.isEmpty(statusText)) {
                movementStatusLayout.hide()
                lastUpdatedTv.hide()
            } else {
                movementStatusLayout.setVisibleIf(!UserUtil.shouldHideStatusTabs())
                lastMovementTv.text = statusText
                lastMovementTv.setTextColor(color)
                setMotionStatusInfoView(color, showInfo, movementStatus)
            }
        }
    }

    private fun setLastTollInfo(detail: TaltazoTransactionDetail?) {
        with(vehicleListItemBinding.lastTollLayout) {
            // The panel is shown only when the detail and its id are non-null. bindLastToll is
            // called on the lastTollLayout binding through the with receiver.
            if (detail?.taltazoId != null) {
                root.show()
                bindLastToll(detail)
            } else {
                root.hide()
            }
        }
    }

    private fun setLastUpdated(movementStatus: Int?, lastUpdatedAt: Long?) {
        // Status DEVICE_OFFLINE hides the last-updated text; setWhyInfoView shows the why-info entry for that
        // same status.
        if (movementStatus != Vehicle.DEVICE_OFFLINE) {
            vehicleListItemBinding.lastUpdatedTv.show()
            vehicleListItemBinding.lastUpdatedTv.text =
                NetworkUtils.lastCheckedText(itemView.context.resources, lastUpdatedAt)
        } else {
            vehicleListItemBinding.lastUpdatedTv.hide()
        }
    }

    private fun setLocation(location: Location?, movementStatus: Int?, lastUpdatedAt: Long?) {
        with(vehicleListItemBinding) {
            // With no location the loader is shown and the last-updated text is hidden whatever
            // the movement status is. With a location, setLastUpdated applies the status rule.
            location?.let {
                locationTv.text =
                    formatWithLastReliableLocation(it.address, movementStatus, root.context.resources)
                locationTv.show()
                locationLoader.root.hide()
                setLastUpdated(movementStatus, lastUpdatedAt)
            } ?: run {
                locationTv.hide()
                locationLoader.root.show()
                lastUpdatedTv.hide()
            }
        }
    }

    private fun setMobilizationProgress(
        permissions: Long?,
        usesImmobilization: Boolean?,
        mobilizationRequestStatus: Int?,
        isExpired: Boolean?
    ) {
        with(vehicleListItemBinding) {
            // A null mobilizationRequestStatus counts as non-zero here, so the progress row shows
            // if immobilization is possible.
            mobilizationLayout.root.setVisibleIf(
                canImmobilizeVehicle(usesImmobilization, permissions, isExpired) &&
                    mobilizationRequestStatus != 0
            )
            // The text is set even while the row is hidden. A status of 1 reads as mobilizing and
            // every other value, including null, as immobilizing.
            mobilizationLayout.mobilizationStatusText.text = root.context.getString(
                R.string.str_s_colon,
                root.context.getString(
                    if (mobilizationRequestStatus == 1) R.string.mobilizing_text else R.string.immobilizing_text
                )
            )
        }
    }

    private fun setMotionStatusInfoView(color: Int, showInfo: Boolean, movementStatus: Int?) {
        vehicleListItemBinding.motionStatusInfoIv.apply {
            setVisibleIf(showInfo)
            tintImage(color)
            val name: String?
            val desc: String?
            when (movementStatus) {
                // Only statuses 11 and 10 get a title and description. For any other status no
                // listener is attached, so tapping does nothing new.
                11 -> {
                    name = context.getString(R.string.low_gps_connectivity)
                    desc = context.getString(R.string.low_gps_description)
                }
                10 -> {
                    name = context.getString(R.string.idle)
                    desc = context.getString(R.string.idle_info_message)
                }
                else -> {
                    name = null
                    desc = null
                }
            }
            if (name != null && desc != null) {
                setOnClickListener {
                    InfoDialogFragment.newInstance(name, desc)
                        .show(fragmentManager, "motion_status_info_dialog")
                }
            }
        }
    }

    /**
     * Order matters: bindSpeedInfo can hide lastUpdatedTv, and setLocation runs after it, so the
     * location binder decides that view's final visibility. setExpiryView and
     * setMobilizationProgress read the same immobilization inputs through canImmobilizeVehicle.
     */
    override fun setData(t: VehicleDataModel) {
        setVehicleNumber(t.vehicleNumber)
        setSupportVtIcon(t.isVtSupported)
        setImmobilizedIcon(t.vehiclePermissions, t.isUsesImmobilization, t.isMobilized, t.isExpired)
        setSensorData(t.sensorDataList, t.uniqueId)
        setLastTollInfo(t.lastTaltazoTransaction)
        setExpiryView(t)
        setMobilizationProgress(
            t.vehiclePermissions,
            t.isUsesImmobilization,
            t.mobilizationRequestStatus,
            t.isExpired
        )
        setStateView(t.state)
        bindSpeedInfo(
            t.vehicleMovementStatus?.movementSince?.toString(),
            t.vehicleMovementStatus?.movementStatus,
            t.location?.speed
        )
        setWhyInfoView(
            t.vehicleMovementStatus?.movementStatus,
            t.id,
            t.vehicleMovementStatus?.movementSince
        )
        setLocation(
            t.location,
            t.vehicleMovementStatus?.movementStatus,
            t.vehicleMovementStatus?.lastUpdatedAt
        )
        setDtcFaultCount(t.dtcFaultCount ?: 0)
        setResetDeviceView(t.vehicleMovementStatus?.movementStatus, t.id)
    }

    override fun setListeners() {
        // The vehicle id is read at click time from the current position rather than from the
        // model last bound. A negative position posts nothing.
        itemView.setOnClickListener {
            if (bindingAdapterPosition < 0) {
                return@setOnClickListener
            }
            EventBus.getDefault().post(
                MessageEvent(
                    "open_vehicle_detail_fragment",
                    getVehicleCallback.onResponse(bindingAdapterPosition).uniqueId.toLong()
                )
            )
        }
    }
}
