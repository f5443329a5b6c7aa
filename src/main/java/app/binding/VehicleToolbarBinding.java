/*
 * Binds a vehicle toolbar layout whose root is a LocoCustomToolbar containing a spinner-style
 * area, a down-arrow image and a vehicle number text. Only bind is provided, so callers pass in a
 * view that is already inflated. bind checks three child IDs in order, takes the toolbar from the
 * root itself, and throws a NullPointerException naming the first missing ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCustomToolbar;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

@SuppressWarnings("unused")
public final class VehicleToolbarBinding {
  /**
   * Same object as toolbar, because bind passes the cast root for both.
   */
  @NonNull
  private final LocoCustomToolbar rootView;

  @NonNull
  public final LocoImageView downArrow;

  @NonNull
  public final ConstraintLayout spinnerToolbar;

  /**
   * Never looked up by ID. It is the root view cast to LocoCustomToolbar.
   */
  @NonNull
  public final LocoCustomToolbar toolbar;

  @NonNull
  public final LocoTextView vehicleNumber;

  private VehicleToolbarBinding(@NonNull LocoCustomToolbar rootView,
      @NonNull LocoImageView downArrow, @NonNull ConstraintLayout spinnerToolbar,
      @NonNull LocoCustomToolbar toolbar, @NonNull LocoTextView vehicleNumber) {
    this.rootView = rootView;
    this.downArrow = downArrow;
    this.spinnerToolbar = spinnerToolbar;
    this.toolbar = toolbar;
    this.vehicleNumber = vehicleNumber;
  }


  @NonNull
  public LocoCustomToolbar getRoot() {
    return rootView;
  }

  /**
   * There is no inflate here. The view passed in must be a LocoCustomToolbar that already contains
   * the three IDs below.
   */
  @NonNull
  public static VehicleToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.down_arrow;
      LocoImageView downArrow = ViewBindings.findChildViewById(rootView, id);
      if (downArrow == null) {
        break missingId;
      }

      id = R.id.spinner_toolbar;
      ConstraintLayout spinnerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (spinnerToolbar == null) {
        break missingId;
      }

      // Cast without a lookup because the toolbar is the root. This runs before vehicle_number is
      // checked, so a root of another class throws ClassCastException here even if vehicle_number
      // is missing.
      LocoCustomToolbar toolbar = (LocoCustomToolbar) rootView;

      id = R.id.vehicle_number;
      LocoTextView vehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumber == null) {
        break missingId;
      }

      return new VehicleToolbarBinding((LocoCustomToolbar) rootView, downArrow, spinnerToolbar,
          toolbar, vehicleNumber);
    }
    // Example: without spinner_toolbar, the message names that resource, and the root cast and
    // vehicle_number are never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
