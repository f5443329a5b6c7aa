/*
 * Inflates the item_asset_locator layout and collects its three text views into one object, so
 * callers do not repeat id lookups. inflate builds the view tree without attaching it, adds it to
 * the parent when asked, and then passes it to bind. bind looks up each required child by id and
 * throws on the first one that is absent. The number view is reachable under two field names that
 * hold the same TextView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

public final class AssetLocatorItemBinding {
  private final LinearLayout rootView;

  public final TextView distanceView;

  public final TextView numberView;

  /** The same view under its id's name. */
  public final TextView vehicleNumber;

  public final TextView timeView;

  private AssetLocatorItemBinding(LinearLayout rootView, TextView distanceView, TextView numberView,
      TextView timeView) {
    this.rootView = rootView;
    this.distanceView = distanceView;
    this.numberView = numberView;
    // vehicleNumber and numberView hold the same instance, so text set through either name changes
    // the one view.
    this.vehicleNumber = numberView;
    this.timeView = timeView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static AssetLocatorItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with false and calls addView afterwards, so the value handed to bind is always the
    // layout root and never the parent; the parent still supplies layout params. If attachToParent
    // is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.item_asset_locator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AssetLocatorItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vehicle_distance;
      TextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R.id.vehicle_number;
      TextView numberView = ViewBindings.findChildViewById(rootView, id);
      if (numberView == null) {
        break missingId;
      }

      id = R.id.vehicle_time;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a layout with another
      // root type throws ClassCastException, not the missing-view message.
      return new AssetLocatorItemBinding((LinearLayout) rootView, distanceView, numberView,
          timeView);
    }
    // id still holds the last value assigned before the break. For example, if vehicle_distance is
    // found but vehicle_number is not, the message names vehicle_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
