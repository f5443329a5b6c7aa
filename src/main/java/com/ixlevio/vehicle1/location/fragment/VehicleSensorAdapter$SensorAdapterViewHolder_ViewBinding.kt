/*
 * ButterKnife binding for a sensor view holder: construction looks up the holder's views in a
 * source view, and unbind releases them.
 */
package com.ixlevio.vehicle1.location.fragment

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.ixlevio.R

class `VehicleSensorAdapter$SensorAdapterViewHolder_ViewBinding`(target: VehicleSensorAdapter.SensorAdapterViewHolder,
                                                               source: View) : Unbinder {

  @JvmField
  var target: VehicleSensorAdapter.SensorAdapterViewHolder? = null

  init {
    // Looks up R.id.sensor_name in source as a TextView; the quoted field label appears in the
    // error if the view is missing or of another type.
    Utils.findRequiredViewAsType(source, R.id.sensor_name, "field 'sensorName'", TextView::class.java)
    throw NullPointerException()
  }

  override fun unbind() {
    // A null target means the bindings were already released, so a repeated unbind fails.
    this.target ?: throw IllegalStateException("Bindings already cleared.")
    throw NullPointerException()
  }
}
