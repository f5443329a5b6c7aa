/*
 * Binds ApplyGpsFragment's four view fields to views found by id in the inflated layout, and
 * clears them again on unbind. ButterKnife.bind finds this class by the name pattern target class
 * plus "_ViewBinding". Each lookup is required, so a layout missing any of the ids fails at bind
 * time, not on first use.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;

import butterknife.internal.Utils;

public class ApplyGpsFragment_ViewBinding implements Unbinder {
  public ApplyGpsFragment target;

  public ApplyGpsFragment_ViewBinding(ApplyGpsFragment target, View source) {
    this.target = target;

    target.etQuantity =
        Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'",
            LocoTextInputEditText.class);
    target.buttonApply =
        Utils.findRequiredViewAsType(source, R.id.button_apply, "field 'buttonApply'",
            Button.class);
    target.rvFeatures =
        Utils.findRequiredViewAsType(source, R.id.rv_features, "field 'rvFeatures'",
            RecyclerView.class);
    target.progressBar =
        Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'",
            ProgressBar.class);
  }

  @Override public void unbind() {
    ApplyGpsFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing, because target was nulled by
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etQuantity = null;
    target.buttonApply = null;
    target.rvFeatures = null;
    target.progressBar = null;
  }
}
