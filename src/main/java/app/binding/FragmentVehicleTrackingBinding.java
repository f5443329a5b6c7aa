/*
 * Binds a vehicle tracking layout with a ConstraintLayout root, a fragment container and a
 * SwipeRefreshLayout child. The inflate overloads finish in bind, which needs both ids present and
 * otherwise throws with the name of whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class FragmentVehicleTrackingBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView trackingFragmentContainer;

  /**
   * Found as a child under swipe_container, not taken from the root, so the refresh layout must
   * sit inside the ConstraintLayout.
   */
  public final SwipeRefreshLayout swipeContainer;

  private FragmentVehicleTrackingBinding(ConstraintLayout rootView,
      FragmentContainerView trackingFragmentContainer,
      SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.trackingFragmentContainer = trackingFragmentContainer;
    this.swipeContainer = swipeContainer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentVehicleTrackingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVehicleTrackingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vehicle_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The fragment container is searched under nav_host_vehicle_tacking before swipe_container; when
   * both are missing, the message names only the container id.
   */
  public static FragmentVehicleTrackingBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.nav_host_vehicle_tacking;
      FragmentContainerView trackingFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (trackingFragmentContainer == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // The root cast follows both lookups, so a root of another type fails with
      // ClassCastException only when both children exist.
      return new FragmentVehicleTrackingBinding((ConstraintLayout) rootView,
          trackingFragmentContainer, swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
