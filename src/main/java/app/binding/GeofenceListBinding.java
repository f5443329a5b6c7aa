package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

/**
 * Binding for the geofence list layout; no inflate method is shown, so callers pass an already
 * inflated view.
 */
public final class GeofenceListBinding {
  private final FrameLayout a;

  public final TextView b;

  public final TextView c;

  public final RecyclerView d;

  public final FrameLayout e;

  private GeofenceListBinding(FrameLayout a, TextView b, TextView c,
      RecyclerView d, FrameLayout e) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  public FrameLayout getRoot() {
    return a;
  }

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

      // The root is reused as e, so a and e are always the same FrameLayout.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new GeofenceListBinding((FrameLayout) rootView, label, labelNoGeofence, rvGeofenceList,
          frameLayout);
    }
    // Only reachable after a failed lookup of label, label_no_geofence or rv_geofence_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
