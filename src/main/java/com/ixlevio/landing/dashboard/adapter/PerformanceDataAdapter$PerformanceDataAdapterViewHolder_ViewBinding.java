/*
 * Looks up three TextViews by resource id in a row view and assigns them to the public fields of a
 * performance row holder. unbind later clears those fields, and can run only once per binding.
 */
package com.ixlevio.landing.dashboard.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class PerformanceDataAdapter$PerformanceDataAdapterViewHolder_ViewBinding
    implements Unbinder {
  public PerformanceDataAdapter.PerformanceDataAdapterViewHolder target;

  public PerformanceDataAdapter$PerformanceDataAdapterViewHolder_ViewBinding(
      PerformanceDataAdapter.PerformanceDataAdapterViewHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view is not a TextView. The quoted field
    // name is used in that error message.
    target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicle_number,
        "field 'vehicleNumber'", TextView.class);
    target.vehicleData = Utils.findRequiredViewAsType(source, R.id.data_text,
        "field 'vehicleData'", TextView.class);
    target.avgText = Utils.findRequiredViewAsType(source, R.id.avg_text,
        "field 'avgText'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied and the field cleared before the views are released, so a second unbind
    // call finds null and throws.
    PerformanceDataAdapter.PerformanceDataAdapterViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.vehicleNumber = null;
    target.vehicleData = null;
    target.avgText = null;
  }
}
