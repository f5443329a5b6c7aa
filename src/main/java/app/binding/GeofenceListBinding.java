/*
 * Wraps an already-inflated geofence list layout: a FrameLayout root with two TextViews and a
 * RecyclerView. There is no inflate method, so callers inflate the layout themselves and pass its
 * root to bind. bind checks label, label_no_geofence and rv_geofence_list in that order and throws
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class GeofenceListBinding {
  private final FrameLayout rootView;

  public final TextView label;

  public final TextView labelNoGeofence;

  public final RecyclerView rvGeofenceList;

  public final FrameLayout frameLayout;

  private GeofenceListBinding(FrameLayout rootView, TextView label, TextView labelNoGeofence,
      RecyclerView rvGeofenceList, FrameLayout frameLayout) {
    this.rootView = rootView;
    this.label = label;
    this.labelNoGeofence = labelNoGeofence;
    this.rvGeofenceList = rvGeofenceList;
    this.frameLayout = frameLayout;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout whose subtree contains all three IDs. A missing child yields
   * NullPointerException. A wrong root type fails at the cast only after all the lookups have
   * succeeded.
   */
  public static GeofenceListBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.label_no_geofence;
      TextView labelNoGeofence = ViewBindings.findChildViewById(rootView, R.id.label_no_geofence);
      if (labelNoGeofence == null) {
        break missingId;
      }

      id = R.id.rv_geofence_list;
      RecyclerView rvGeofenceList = ViewBindings.findChildViewById(rootView, R.id.rv_geofence_list);
      if (rvGeofenceList == null) {
        break missingId;
      }

      // The root is reused as frameLayout, so rootView and frameLayout are the same FrameLayout.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new GeofenceListBinding((FrameLayout) rootView, label, labelNoGeofence, rvGeofenceList,
          frameLayout);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    // It throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
