/*
 * Binds the list controller's RecyclerView and ProgressBar on top of the views the base
 * swipe-refresh binding already fills, and clears both sides on unbind.
 */
package com.ixlevio.dashboard.moneyrequestlist.fragment;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder_ViewBinding;

import butterknife.internal.Utils;

public class MoneyRequestListFragmentController_ViewBinding extends SwipeRefreshBaseViewHolder_ViewBinding {
  public MoneyRequestListFragmentController target;

  public MoneyRequestListFragmentController_ViewBinding(MoneyRequestListFragmentController target,
      View source) {
    // The base binding runs first, so its views are in place before these two are looked up.
    super(target, source);
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MoneyRequestListFragmentController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;

    // The base unbind runs last, after this class's own fields are cleared and its target nulled.
    super.unbind();
  }
}
