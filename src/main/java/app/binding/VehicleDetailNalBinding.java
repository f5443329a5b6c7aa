/*
 * Binds the vehicle detail screen: an included vehicle map layout, a fragment container for map
 * configuration and a progress bar, all under a ConstraintLayout root. The inflate overloads build
 * the layout and pass it to bind. bind finds the children in order and wraps the include in
 * VehicleMapBinding. The first id that cannot be found is reported by name in a
 * NullPointerException.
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
import com.ixlevio.common.widget.LocoProgressBar;

public final class VehicleDetailNalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VehicleMapBinding nalLayout;

  @NonNull
  public final FragmentContainerView mapConfigContainer;

  @NonNull
  public final LocoProgressBar progressBar;

  private VehicleDetailNalBinding(@NonNull ConstraintLayout rootView,
      @NonNull VehicleMapBinding nalLayout, @NonNull FragmentContainerView mapConfigContainer,
      @NonNull LocoProgressBar progressBar) {
    this.rootView = rootView;
    this.nalLayout = nalLayout;
    this.mapConfigContainer = mapConfigContainer;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDetailNalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleDetailNalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_detail_nal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDetailNalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.common_nal_layout;
      // The include is looked up by the id common_nal_layout, and the wrapped result is stored in
      // the field nalLayout.
      View commonNalLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonNalLayout == null) {
        break missingId;
      }
      // Only the include's root is checked here; its inner views are resolved by
      // VehicleMapBinding.bind.
      VehicleMapBinding binding_nalLayout = VehicleMapBinding.bind(commonNalLayout);

      id = R.id.map_config_container;
      // If this container is missing, id names map_config_container and the progress bar lookup is
      // skipped.
      FragmentContainerView mapConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LocoProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VehicleDetailNalBinding((ConstraintLayout) rootView, binding_nalLayout,
          mapConfigContainer, progressBar);
    }
    // Reached only through a break; id still holds the lookup that returned null, so the message
    // names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
