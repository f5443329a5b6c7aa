/*
 * Binds the add-vehicle screen: a ConstraintLayout root with an add button, two text input layouts
 * each holding an edit field, and two included layouts wrapped in their own bindings. Either
 * inflate overload finishes in bind, which walks seven ids in order and stops at the first one
 * absent, throwing with its resource name. Included views are turned into nested bindings as soon
 * as they are found, so later lookups run only after those nested binds return.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class FragmentAddVehicleBinding {
  private final ConstraintLayout rootView;

  public final LocoButton addVehicleButton;

  /**
   * Nested binding for the included icon layout; reach its views through this object rather than
   * through a raw View.
   */
  public final VehicleDetailsBinding3 iconLayout;

  /**
   * Nested binding for the included loader layout.
   */
  public final ViewLoaderBinding progressView;

  public final LocoTextInputEditText vehicleNameField;

  public final LocoTextInputLayout vehicleNameLayout;

  public final LocoTextInputEditText vehicleNumberField;

  public final LocoTextInputLayout vehicleNumberLayout;

  private FragmentAddVehicleBinding(ConstraintLayout rootView,
      LocoButton addVehicleButton, VehicleDetailsBinding3 iconLayout,
      ViewLoaderBinding progressView, LocoTextInputEditText vehicleNameField,
      LocoTextInputLayout vehicleNameLayout,
      LocoTextInputEditText vehicleNumberField,
      LocoTextInputLayout vehicleNumberLayout) {
    this.rootView = rootView;
    this.addVehicleButton = addVehicleButton;
    this.iconLayout = iconLayout;
    this.progressView = progressView;
    this.vehicleNameField = vehicleNameField;
    this.vehicleNameLayout = vehicleNameLayout;
    this.vehicleNumberField = vehicleNumberField;
    this.vehicleNumberLayout = vehicleNumberLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentAddVehicleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentAddVehicleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is add_vehicle_button, icon_layout, progress_view, then the name field and layout, then
   * the number field and layout; with every view present except vehicle_number_til, all six
   * earlier lookups and both nested binds run before the exception names vehicle_number_til.
   */
  public static FragmentAddVehicleBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.add_vehicle_button;
      LocoButton addVehicleButton = ViewBindings.findChildViewById(rootView, id);
      if (addVehicleButton == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      View iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }
      VehicleDetailsBinding3 binding_iconLayout = VehicleDetailsBinding3.bind(iconLayout);

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ViewLoaderBinding binding_progressView = ViewLoaderBinding.bind(progressView);

      // The ids vehicle_display_name_et and vehicle_display_name_til fill vehicleNameField and
      // vehicleNameLayout.
      id = R.id.vehicle_display_name_et;
      LocoTextInputEditText vehicleNameField = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameField == null) {
        break missingId;
      }

      id = R.id.vehicle_display_name_til;
      LocoTextInputLayout vehicleNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_number_et;
      LocoTextInputEditText vehicleNumberField = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberField == null) {
        break missingId;
      }

      id = R.id.vehicle_number_til;
      LocoTextInputLayout vehicleNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberLayout == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes only after all lookups succeed.
      return new FragmentAddVehicleBinding((ConstraintLayout) rootView, addVehicleButton,
          binding_iconLayout, binding_progressView, vehicleNameField, vehicleNameLayout,
          vehicleNumberField, vehicleNumberLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
