/*
 * Binds a card for a vehicle without GPS. Its root is a LocoConstraintLayoutCard holding a no-GPS
 * label and a vehicle name label, and the name label is exposed under two fields that alias one
 * view. Only bind is offered, so callers must already have the root view. bind checks no_gps_tv
 * before vehicle_name_tv and reports the first absent one by resource name in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class NoGpsVehicleCardBinding {
  @NonNull
  private final LocoConstraintLayoutCard rootView;

  @NonNull
  public final LocoTextView noGpsText;

  @NonNull
  public final LocoTextView vehicleNameText;

  /** The same view under its id's name. */
  public final LocoTextView vehicleNameTv;

  private NoGpsVehicleCardBinding(@NonNull LocoConstraintLayoutCard rootView,
      @NonNull LocoTextView noGpsText, @NonNull LocoTextView vehicleNameText) {
    this.rootView = rootView;
    this.noGpsText = noGpsText;
    this.vehicleNameText = vehicleNameText;
    // vehicleNameTv and vehicleNameText refer to the same instance.
    this.vehicleNameTv = vehicleNameText;
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  @NonNull
  public static NoGpsVehicleCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.no_gps_tv;
      LocoTextView noGpsText = ViewBindings.findChildViewById(rootView, id);
      if (noGpsText == null) {
        break missingId;
      }

      id = R.id.vehicle_name_tv;
      LocoTextView vehicleNameText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameText == null) {
        break missingId;
      }

      // Throws a ClassCastException unless the root is a LocoConstraintLayoutCard.
      return new NoGpsVehicleCardBinding((LocoConstraintLayoutCard) rootView, noGpsText,
          vehicleNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
