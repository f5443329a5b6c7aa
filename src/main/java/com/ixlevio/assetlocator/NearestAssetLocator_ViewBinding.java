/*
 * Finds six views of a NearestAssetLocator inside a given source view and stores them in its
 * fields when constructed, then sets those fields back to null in unbind. Construction needs the
 * layout with all six ids already present, and unbind can succeed only once.
 */
package com.ixlevio.assetlocator;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixlevio.R;

import butterknife.internal.Utils;

public final class NearestAssetLocator_ViewBinding implements Unbinder {
  public NearestAssetLocator target;

  public NearestAssetLocator_ViewBinding(NearestAssetLocator target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.rvNearestVehicles = Utils.findRequiredViewAsType(source, R.id.rv_vehicles, "field 'rvNearestVehicles'", RecyclerView.class);
    target.editLocationParent = Utils.findRequiredViewAsType(source, R.id.edit_location, "field 'editLocationParent'", LinearLayout.class);
    target.searchLocation = Utils.findRequiredViewAsType(source, R.id.search_location, "field 'searchLocation'", TextView.class);
    target.recenter = Utils.findRequiredViewAsType(source, R.id.recenter, "field 'recenter'", FloatingActionButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // This field is bound as a plain View, so no type check is made here, only a presence check.
    target.noLocationFound = Utils.findRequiredView(source, R.id.no_location_found, "field 'noLocationFound'");
  }

  @Override
  public void unbind() {
    NearestAssetLocator target = this.target;
    // The first call sets target to null, so any later call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNearestVehicles = null;
    target.editLocationParent = null;
    target.searchLocation = null;
    target.recenter = null;
    target.progressBar = null;
    target.noLocationFound = null;
  }
}
