/*
 * Wraps an already-inflated LinearLayout that holds a card and two text views, and offers only
 * bind. Fields are named differently from the ids that fill them, so the constructor's mapping
 * matters when changing either side.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class VehicleSelectBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView vehicleSelector;

  @NonNull
  public final TextView etSelectedVehicle;

  @NonNull
  public final TextView serviceVehicleText;

  /**
   * Parameters map to fields by position: selectVehicleCard (select_vehicle_cv) goes to
   * vehicleSelector, and selectedVehicleText (selected_vehicle_tv) goes to etSelectedVehicle.
   */
  private VehicleSelectBinding(@NonNull LinearLayout rootView,
      @NonNull CardView selectVehicleCard, @NonNull TextView selectedVehicleText,
      @NonNull TextView serviceVehicleText) {
    this.rootView = rootView;
    this.vehicleSelector = selectVehicleCard;
    this.etSelectedVehicle = selectedVehicleText;
    this.serviceVehicleText = serviceVehicleText;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleSelectBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.select_vehicle_cv;
      CardView selectVehicleCard = ViewBindings.findChildViewById(view, id);
      if (selectVehicleCard == null) {
        break missingId;
      }

      id = R.id.selected_vehicle_tv;
      TextView selectedVehicleText = ViewBindings.findChildViewById(view, id);
      if (selectedVehicleText == null) {
        break missingId;
      }

      id = R.id.service_vehicle_text;
      TextView serviceVehicleText = ViewBindings.findChildViewById(view, id);
      if (serviceVehicleText == null) {
        break missingId;
      }

      // The root cast runs after the lookups, so a root that is not a LinearLayout gives
      // ClassCastException.
      return new VehicleSelectBinding((LinearLayout) view, selectVehicleCard, selectedVehicleText,
          serviceVehicleText);
    }
    // Reached by a break only; id names the first of the three lookups that returned null.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
