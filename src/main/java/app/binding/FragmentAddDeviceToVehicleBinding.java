/*
 * Holds the two children of the fragment_add_device_to_vehicle layout, a fragment container and a
 * stepper view. inflate creates the tree and defers to bind, which resolves both by id and throws
 * if either is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView;

public final class FragmentAddDeviceToVehicleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostAddDeviceFragment;

  @NonNull
  public final LocoStepperView stepperProgressView;

  private FragmentAddDeviceToVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostAddDeviceFragment,
      @NonNull LocoStepperView stepperProgressView) {
    this.rootView = rootView;
    this.navHostAddDeviceFragment = navHostAddDeviceFragment;
    this.stepperProgressView = stepperProgressView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDeviceToVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDeviceToVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attaching happens
    // manually and only when requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_add_device_to_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDeviceToVehicleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The container is checked before the stepper, so when both are missing,
    // nav_host_add_device_fragment is the id named in the exception.
    missingId: {
      id = R.id.nav_host_add_device_fragment;
      FragmentContainerView navHostAddDeviceFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostAddDeviceFragment == null) {
        break missingId;
      }

      id = R.id.stepper_progress_view;
      LocoStepperView stepperProgressView = ViewBindings.findChildViewById(rootView, id);
      if (stepperProgressView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new FragmentAddDeviceToVehicleBinding((ConstraintLayout) rootView,
          navHostAddDeviceFragment, stepperProgressView);
    }
    // Reached only by a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
