/*
 * Wraps the vehicle screen layout in one object with a final field per named child, so callers
 * don't have to look views up again. Both inflate overloads build the tree from
 * R.layout.activity_vehicle and pass its root to bind. bind checks each child in a fixed order and
 * stops at the first one that is absent. The toolbar child goes to VehicleToolbarBinding.bind, so
 * that nested binding is built inside this bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAutoCompleteTextView;
import com.ixlevio.common.widget.LocoBottomNavigationView;

public final class ActivityVehicleBinding {
  private final CoordinatorLayout rootView;

  public final LocoBottomNavigationView bottomNavigation;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child.
   */
  public final CoordinatorLayout coordinatorLayout;

  public final LinearLayout spinnerLayout;

  /**
   * This is a nested binding built over the toolbar view, not the view itself.
   */
  public final VehicleToolbarBinding toolbar;

  public final FragmentContainerView vehicleDetailsFragmentContainer;

  public final LocoAutoCompleteTextView vehicleSearch;

  private ActivityVehicleBinding(CoordinatorLayout rootView,
      LocoBottomNavigationView bottomNavigation, CoordinatorLayout coordinatorLayout,
      LinearLayout spinnerLayout, VehicleToolbarBinding toolbar,
      FragmentContainerView vehicleDetailsFragmentContainer,
      LocoAutoCompleteTextView vehicleSearch) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.coordinatorLayout = coordinatorLayout;
    this.spinnerLayout = spinnerLayout;
    this.toolbar = toolbar;
    this.vehicleDetailsFragmentContainer = vehicleDetailsFragmentContainer;
    this.vehicleSearch = vehicleSearch;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityVehicleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityVehicleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added afterwards, so the parent still
    // supplies layout params. parent must be non-null when attachToParent is true, because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityVehicleBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.navigation;
      // findChildViewById returns null when no view below rootView has the id. The typed local
      // adds a cast, so a child of the wrong class throws ClassCastException here instead of being
      // reported as missing.
      LocoBottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      // There is no lookup here. The root must be a CoordinatorLayout or this cast throws.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.spinner_layout;
      LinearLayout spinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      VehicleToolbarBinding toolbarBinding = VehicleToolbarBinding.bind(toolbar);

      id = R.id.vehicle_details_fragment_container;
      FragmentContainerView vehicleDetailsFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailsFragmentContainer == null) {
        break missingId;
      }

      id = R.id.vehicle_search;
      LocoAutoCompleteTextView vehicleSearch = ViewBindings.findChildViewById(rootView, id);
      if (vehicleSearch == null) {
        break missingId;
      }

      return new ActivityVehicleBinding((CoordinatorLayout) rootView, bottomNavigation,
          coordinatorLayout, spinnerLayout, toolbarBinding, vehicleDetailsFragmentContainer,
          vehicleSearch);
    }
    // id still holds the last id tried, because each step sets it before its lookup. For example,
    // if the toolbar is absent, the message names the toolbar id and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
