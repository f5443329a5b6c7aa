/*
 * Extends the base swipe-refresh binding by attaching the controller's recyclerView field to the
 * view with id recycler_view.
 */
package com.ixlevio.dashboard.performance.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder_ViewBinding;

public class PerformanceController_ViewBinding extends SwipeRefreshBaseViewHolder_ViewBinding {
  private PerformanceController target;

  public PerformanceController_ViewBinding(PerformanceController target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PerformanceController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // The controller's own field is cleared before the base unbind runs. A repeated unbind throws
    // at the null check above.
    super.unbind();
  }
}
