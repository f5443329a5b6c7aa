/*
 * Inflates or binds the item_vehicle_icon layout, whose root is a LocoConstraintLayoutCard, and
 * holds an icon, a radio button and an inner ConstraintLayout found by id. inflate always ends in
 * bind, which checks the three ids in order and reports the first missing one in a
 * NullPointerException. The inner layout is exposed under two field names that hold the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;

/**
 * A view binding class for the layout file R.layout.item_vehicle_icon.
 */
@SuppressWarnings("unused")
public final class VehicleIconBinding {
  @NonNull
  private final LocoConstraintLayoutCard rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final ConstraintLayout vehicleLayout;

  /** The same view under its id's name. */
  public final ConstraintLayout vehicleCl;

  /**
   * Stores the inner layout in both vehicleLayout and vehicleCl, so the two names can never refer
   * to different views.
   */
  private VehicleIconBinding(@NonNull LocoConstraintLayoutCard rootView, @NonNull ImageView icon,
      @NonNull AppCompatRadioButton radioButton, @NonNull ConstraintLayout vehicleLayout) {
    this.rootView = rootView;
    this.icon = icon;
    this.radioButton = radioButton;
    this.vehicleLayout = vehicleLayout;
    this.vehicleCl = vehicleLayout;
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout parameters; the root is added with addView afterwards, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(com.ixlevio.R.layout.item_vehicle_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleIconBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // With icon present but radio_button missing, id holds R.id.radio_button at the break and that
    // name appears in the message.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.radio_button;
      AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = com.ixlevio.R.id.vehicle_cl;
      ConstraintLayout vehicleLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleLayout == null) {
        break missingId;
      }

      // The root is cast after every lookup; a root of another type fails here with
      // ClassCastException.
      return new VehicleIconBinding((LocoConstraintLayoutCard) rootView, icon, radioButton,
          vehicleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
