/*
 * Binds the item_device_vehicle_list row, whose root is a LinearLayoutCompat holding one
 * LocoRadioButton. inflate creates the row and passes it to bind, which finds the radio button and
 * returns the holder.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoRadioButton;

import androidx.viewbinding.ViewBindings;

public final class ItemDeviceVehicleListBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocoRadioButton vehicleRadioButton;

  private ItemDeviceVehicleListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocoRadioButton vehicleRadioButton) {
    this.rootView = rootView;
    this.vehicleRadioButton = vehicleRadioButton;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceVehicleListBinding bind(@NonNull View rootView) {
    // With only one required view there is no shared error path. The failure is handled right
    // here, and the view's resource name goes into the NullPointerException message.
    LocoRadioButton vehicleRadioButton = ViewBindings.findChildViewById(rootView, R.id.vehicle_radio_button);
    if (vehicleRadioButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.vehicle_radio_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with a ClassCastException if the root is not a LinearLayoutCompat.
    return new ItemDeviceVehicleListBinding((LinearLayoutCompat) rootView, vehicleRadioButton);
  }
}
