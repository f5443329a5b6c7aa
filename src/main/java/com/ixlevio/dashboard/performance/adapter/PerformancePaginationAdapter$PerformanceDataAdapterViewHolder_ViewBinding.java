/*
 * Attaches the row holder's three TextView fields to views found by id in the row's root view, and
 * detaches them again on unbind. Each lookup is required, so a row layout missing one of these ids
 * fails during construction instead of leaving a field null.
 */
package com.ixlevio.dashboard.performance.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class PerformancePaginationAdapter$PerformanceDataAdapterViewHolder_ViewBinding implements Unbinder {
  private PerformancePaginationAdapter.PerformanceDataAdapterViewHolder target;

  public PerformancePaginationAdapter$PerformanceDataAdapterViewHolder_ViewBinding(PerformancePaginationAdapter.PerformanceDataAdapterViewHolder target,
      View source) {
    this.target = target;

    target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicleNumber'", TextView.class);
    target.vehicleData = Utils.findRequiredViewAsType(source, R.id.data_text, "field 'vehicleData'", TextView.class);
    target.avgText = Utils.findRequiredViewAsType(source, R.id.avg_text, "field 'avgText'", TextView.class);
  }

  @Override
  public void unbind() {
    PerformancePaginationAdapter.PerformanceDataAdapterViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vehicleNumber = null;
    target.vehicleData = null;
    target.avgText = null;
  }
}
