package fuel.sensor

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.deeplink.ActivityNavigator
import app.dialog.ConfirmDialog
import app.dialog.DialogActions
import app.helpers.ToastUtils
import app.ui.tint.getAppString
import app.ui.tint.toUpperLocale
import com.google.gson.Gson
import com.ixlevio.R
import com.ixlevio.common.application.LocoApplication
import com.ixlevio.sensor.model.FuelCapacityRequest
import com.ixlevio.sensor.model.FuelCapacityResponse
import com.ixlevio.sensor.model.SensorData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import sensor.repository.SensorRepository

object FuelSensorUtil {

    private fun onNavigateClick(
        activityNavigator: ActivityNavigator,
        context: Context,
        vehicleId: Long?,
        sensorData: SensorData,
        view: View
    ) {
        activityNavigator.openFuelStatistics(context, vehicleId, sensorData.uuid)
    }

    private fun onCapacityClick(
        sensorData: SensorData,
        vehicleId: Long?,
        context: Context,
        fragmentManager: FragmentManager?,
        sensorsRepository: SensorRepository,
        view: View
    ) {
        // A FUEL_ROAD entry anywhere in the pending configuration blocks self-service capacity
        // entry and only shows a support message.
        if (sensorData.configurationRequired
                .any { it.type == FuelSourceType.FUEL_ROAD.value }
        ) {
            ToastUtils.showToast(
                String.format(getAppString(R.string.please_contact_support_team))
            )
        } else {
            // A null vehicleId makes the click do nothing, since the capacity dialog needs a
            // concrete vehicle.
            vehicleId?.let {
                showAddCapacityDialog(
                    context,
                    it,
                    sensorData,
                    fragmentManager,
                    sensorsRepository,
                    "source_obd_sensors"
                ) { isSuccess, errorMessage, _ ->
                    // Result toasts are shown on the main thread
                    CoroutineScope(Dispatchers.Main).launch {
                        if (isSuccess) {
                            ToastUtils.showToast(
                                String.format(getAppString(R.string.fuel_capacity_success_message))
                            )
                        } else {
                            ToastUtils.showToast(errorMessage)
                        }
                    }
                }
            }
        }
    }

    private fun showCapacityConfirm(
        context: Context,
        vehicleId: Long,
        sensorData: SensorData?,
        request: FuelCapacityRequest,
        source: String,
        sensorsRepository: SensorRepository,
        fragmentManager: FragmentManager,
        callback: (Boolean, String, FuelCapacityResponse?) -> Unit
    ) {
        ConfirmDialog(
            context,
            title = "",
            message = context.getString(R.string.fuel_capacity_confirm),
            positiveText = context.getString(R.string.yes_text),
            negativeText = context.getString(R.string.cancel_text).toUpperLocale(),
            shouldCancelable = false,
            callback = object : DialogActions {
                override fun onPositiveClick() {
                    // With a null sensorData the positive click submits nothing and the callback
                    // is never invoked.
                    sensorData?.let {
                        sensorsRepository.addFuelCapacity(it, request, source, callback)
                    }
                }
                // Cancelling the confirmation reopens the capacity dialog with the same callback,
                // so the user returns to editing instead of losing the flow.
                override fun onNegativeClick() {
                    showAddCapacityDialog(context, vehicleId, sensorData, fragmentManager, sensorsRepository, source, callback)
                }
            }
        )
    }

    fun getFuelClickListener(
        context: Context,
        sensorData: SensorData?,
        vehicleId: Long?,
        fragmentManager: FragmentManager?,
        sensorsRepository: SensorRepository,
        activityNavigator: ActivityNavigator,
    ): View.OnClickListener? {
        // The statistics branch is checked first, so a summarized sensor with no pending
        // configuration navigates; any pending configuration wins otherwise. Returns null when
        // neither holds, leaving the view without a click handler.
        return when {
            sensorData?.isSummarized == true && sensorData.configurationRequired.isNullOrEmpty() ->
                View.OnClickListener { view ->
                    onNavigateClick(activityNavigator, context, vehicleId, sensorData!!, view)
                }

            !sensorData?.configurationRequired.isNullOrEmpty() ->
                View.OnClickListener { view ->
                    onCapacityClick(sensorData!!, vehicleId, context, fragmentManager, sensorsRepository, view)
                }

            else -> null
        }
    }

    fun getFuelIcon(sensorData: SensorData?): Drawable? {
        return when {
            // Mirrors the branch order in getFuelClickListener so the icon always matches the
            // click behaviour: statistics icon for navigation, caution icon for pending
            // configuration.
            sensorData?.isSummarized == true && sensorData.configurationRequired.isNullOrEmpty() ->
                ContextCompat.getDrawable(LocoApplication.instance.applicationContext, R.drawable.ic_fuel_statistics)
            !sensorData?.configurationRequired.isNullOrEmpty() ->
                ContextCompat.getDrawable(LocoApplication.instance.applicationContext, R.drawable.ic_caution_red)
            else -> null
        }
    }

    fun getSensorValueText(sensorData: SensorData?): String? {
        if (sensorData == null) return null
        // Fuel sensors show value and percentage together; when only the percentage is known the
        // text is null. Other sensors always use value and unit, even when the value is null.
        return if (sensorData.sensorId == "fuel") {
            if (sensorData.value != null && sensorData.valuePercentage != null) {
                String.format(
                    getAppString(R.string.fuel_sensor_value_format),
                    sensorData.value, sensorData.unit, sensorData.valuePercentage
                )
            } else if (sensorData.valuePercentage == null) {
                String.format(getAppString(R.string.str_s_str), sensorData.value, sensorData.unit)
            } else null
        } else {
            String.format(getAppString(R.string.str_s_str), sensorData.value, sensorData.unit)
        }
    }

    fun parseSensors(jsonObj: JSONObject): List<SensorData> {
        val list = mutableListOf<SensorData>()
        val gson = Gson()
        // Each top-level key becomes the sensorId of the parsed entry, overwriting any id inside
        // the JSON body.
        val keys = jsonObj.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            val value = jsonObj.get(key).toString()
            // Gson returns null for a JSON null value; such entries are skipped along with those
            // lacking a description or sensor name.
            val item = gson.fromJson(value, SensorData::class.java)?.apply {
                sensorId = key
            }
            if (item != null && !item.description.isNullOrBlank() && !item.sensorName.isNullOrBlank()) {
                list.add(item)
            }
        }
        // Order follows the iteration order of JSONObject keys, which is not guaranteed to match
        // the source text.
        return list
    }

    fun showAddCapacityDialog(
        context: Context,
        vehicleId: Long,
        sensorData: SensorData?,
        fragmentManager: FragmentManager?,
        sensorsRepository: SensorRepository,
        source: String,
        addCapacityCallback: (Boolean, String, FuelCapacityResponse?) -> Unit
    ) {
        // A null fragmentManager silently skips the dialog; the callback then never fires.
        fragmentManager?.let { fm ->
            FuelCapacityDialog(
                vehicleId = vehicleId,
                sensorData = sensorData
            ) { vehicleIdSubmitted, capacityList ->
                val request = FuelCapacityRequest(
                    vehicleId = vehicleIdSubmitted,
                    fuelDataList = capacityList
                )
                // The confirmation uses the vehicle id returned by the dialog, not the one passed
                // in.
                showCapacityConfirm(
                    context,
                    vehicleIdSubmitted,
                    sensorData,
                    request,
                    source,
                    sensorsRepository,
                    fm,
                    addCapacityCallback
                )
            }.show(fm, "add_fuel_capacity_dialog_tag")
        }
    }
}
