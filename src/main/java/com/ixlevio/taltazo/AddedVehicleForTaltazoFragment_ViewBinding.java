/*
 * Puts the fragment's recylerView and progressBar, found by id and type under the source view,
 * into its fields and throws if either is missing. unbind nulls both after clearing target, so a
 * second unbind throws IllegalStateException.
 */
package com.ixlevio.taltazo;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public final class AddedVehicleForTaltazoFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  public AddedVehicleForTaltazoFragment target;

  public AddedVehicleForTaltazoFragment_ViewBinding(AddedVehicleForTaltazoFragment target,
      View source) {
    this.target = target;

    target.recylerView = Utils.findRequiredViewAsType(source, R.id.added_vehicle_recycler_view, "field 'recylerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    AddedVehicleForTaltazoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recylerView = null;
    target.progressBar = null;
  }
}
