/*
 * Supplies fixed content for the fuel-sensor-offline bottom sheet. Each entry pairs a drawable
 * with three string resource IDs, and the companion function builds the list of four possible
 * causes in display order.
 */
package com.ixlevio.sensor.model

import androidx.annotation.Keep
import com.ixlevio.R

@Keep
data class FuelSensorOfflineBottomSheetData(
    val itemIconId: Int,
    val itemTitle: Int,
    val itemDescription: Int,
    val itemBody: Int
) {
    companion object {
        /**
         * Builds a new mutable list on each call, so a caller can change its copy without
         * affecting other callers. The order is wiring, then Bluetooth connection, then sensor
         * fault, then low vehicle battery.
         */
        fun getFuelSensorOfflineInfoDataList(): List<FuelSensorOfflineBottomSheetData> {
            val list = arrayListOf<FuelSensorOfflineBottomSheetData>()
            list.add(
                FuelSensorOfflineBottomSheetData(
                    R.drawable.ic_sensor_wiring, R.string.sensor_wiring,
                    R.string.sensor_wiring_description, R.string.sensor_wiring_body
                )
            )
            list.add(
                FuelSensorOfflineBottomSheetData(
                    R.drawable.ic_poor_connection, R.string.poor_bluetooht_connection,
                    R.string.poor_bluetooth_connection_description,
                    R.string.poor_bluetooth_connection_body
                )
            )
            list.add(
                FuelSensorOfflineBottomSheetData(
                    R.drawable.ic_fuel_sensor_issues, R.string.fuel_sensor_issue,
                    R.string.fuel_sensor_issue_description, R.string.fuel_sensor_issue_body
                )
            )
            list.add(
                FuelSensorOfflineBottomSheetData(
                    R.drawable.ic_low_vehicle_battery, R.string.low_vehicle_battery,
                    R.string.low_vehicle_battery_description,
                    R.string.low_vehicle_battery_body
                )
            )
            return list
        }
    }
}
