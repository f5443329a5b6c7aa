/*
 * Fills the title and unit TextViews, the view_more_layout LinearLayout and the data_recycler
 * RecyclerView of a PerformanceDynamicController from one card view. Unbind nulls all four fields
 * together. Each lookup fails if the id is absent or the view has a different type, so the card
 * layout must contain all four.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class PerformanceDynamicController_ViewBinding implements Unbinder {
  public PerformanceDynamicController target;

  public PerformanceDynamicController_ViewBinding(PerformanceDynamicController target, View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(view, R.id.unit, "field 'unit'", TextView.class);
    target.viewMoreLayout = Utils.findRequiredViewAsType(view, R.id.view_more_layout, "field 'viewMoreLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.data_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PerformanceDynamicController target = this.target;
    // target is nulled before the fields, so a second unbind throws instead of clearing an already
    // released controller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.unit = null;
    target.viewMoreLayout = null;
    target.recyclerView = null;
  }
}
