/*
 * Binds the fragment_geofence_list layout, whose root is a CoordinatorLayout, to typed fields.
 * These hold a bottom sheet, an edit card, a floating add button, two fragment containers, a
 * LinearLayout at internet_bar, two progress indicators and a nested GeofenceListBinding over the
 * swipeContainer subtree. inflate builds the tree and hands it to bind. bind finds nine ids in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoFloatingActionButton;
import com.ixlevio.common.widget.LocoProgressBar;

public final class GeofenceListBinding2 {
  private final CoordinatorLayout rootView;

  public final LinearLayout bottomSheet;

  public final CardView editGeofence;

  public final LocoFloatingActionButton fabAddGeofence;

  /**
   * Only the container view is held here; any fragment it hosts is reached through a
   * FragmentManager, not through this binding.
   */
  public final FragmentContainerView geofenceMap;

  public final LinearLayout internetBar;

  public final FragmentContainerView mapConfigContainer;

  public final LocoProgressBar progressBarBottom;

  public final LoadingIndicatorView progressBarCenter;

  /**
   * Holds a GeofenceListBinding built over the view found at swipeContainer rather than that view
   * itself; the nested binding's fields give access to that subtree.
   */
  public final GeofenceListBinding swipeContainer;

  private GeofenceListBinding2(CoordinatorLayout rootView,
      LinearLayout bottomSheet, CardView editGeofence,
      LocoFloatingActionButton fabAddGeofence,
      FragmentContainerView geofenceMap, LinearLayout internetBar,
      FragmentContainerView mapConfigContainer,
      LocoProgressBar progressBarBottom,
      LoadingIndicatorView progressBarCenter,
      GeofenceListBinding swipeContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.editGeofence = editGeofence;
    this.fabAddGeofence = fabAddGeofence;
    this.geofenceMap = geofenceMap;
    this.internetBar = internetBar;
    this.mapConfigContainer = mapConfigContainer;
    this.progressBarBottom = progressBarBottom;
    this.progressBarCenter = progressBarCenter;
    this.swipeContainer = swipeContainer;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back unattached and the caller must add it to a
   * container.
   */
  public static GeofenceListBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GeofenceListBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the CoordinatorLayout root. When
    // attachToParent is true, parent is required, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_geofence_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GeofenceListBinding2 bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.bottom_sheet;
      // The order of these nine checks decides which id is reported. With both edit_geofence and
      // progress_bar_center absent, the message names edit_geofence.
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.edit_geofence;
      CardView editGeofence = ViewBindings.findChildViewById(rootView, id);
      if (editGeofence == null) {
        break missingId;
      }

      id = R.id.fab_add_geofence;
      LocoFloatingActionButton fabAddGeofence = ViewBindings.findChildViewById(rootView, id);
      if (fabAddGeofence == null) {
        break missingId;
      }

      id = R.id.geofence_map;
      FragmentContainerView geofenceMap = ViewBindings.findChildViewById(rootView, id);
      if (geofenceMap == null) {
        break missingId;
      }

      id = R.id.internet_bar;
      LinearLayout internetBar = ViewBindings.findChildViewById(rootView, id);
      if (internetBar == null) {
        break missingId;
      }

      id = R.id.map_config_container;
      FragmentContainerView mapConfigContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapConfigContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar_bottom;
      LocoProgressBar progressBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBottom == null) {
        break missingId;
      }

      id = R.id.progress_bar_center;
      LoadingIndicatorView progressBarCenter = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCenter == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      View swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }
      // Runs only after the container was found, so GeofenceListBinding.bind never receives null
      // from this path. Checking the views inside that subtree is left to that call.
      GeofenceListBinding binding_swipeContainer = GeofenceListBinding.bind(swipeContainer);

      // The cast to CoordinatorLayout is not guarded, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new GeofenceListBinding2((CoordinatorLayout) rootView, bottomSheet, editGeofence,
          fabAddGeofence, geofenceMap, internetBar, mapConfigContainer, progressBarBottom,
          progressBarCenter, binding_swipeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
