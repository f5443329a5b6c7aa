/*
 * Copies the dashboard_cards LinearLayout from the given view into the controller's dashboardCards
 * field, and nulls it on unbind. Unbinding works only once: target is cleared first, so a repeated
 * unbind throws IllegalStateException rather than touching the controller again.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class PerformanceAssetController_ViewBinding implements Unbinder {
  public PerformanceAssetController target;

  public PerformanceAssetController_ViewBinding(PerformanceAssetController target, View view) {
    this.target = target;

    target.dashboardCards = Utils.findRequiredViewAsType(view, R.id.dashboard_cards, "field 'dashboardCards'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PerformanceAssetController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dashboardCards = null;
  }
}
