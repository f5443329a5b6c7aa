/*
 * Holds typed references to a card showing a vehicle image and a vehicle name. inflate builds the
 * tree and passes it to bind. bind reuses the root card as the root field, then requires the image
 * and the name text in that order. It throws a NullPointerException naming the first one that is
 * missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class ItemFleetTypeBinding {
  private final CardView rootView;

  /**
   * Same object as rootView; bind fills both from the single root cast.
   */
  public final CardView root;

  public final AppCompatImageView ivVehicle;

  public final TextView tvVehicleName;

  private ItemFleetTypeBinding(CardView rootView, CardView root,
      AppCompatImageView ivVehicle, TextView tvVehicleName) {
    this.rootView = rootView;
    this.root = root;
    this.ivVehicle = ivVehicle;
    this.tvVehicleName = tvVehicleName;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static ItemFleetTypeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_fleet_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFleetTypeBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a CardView fails here with a
      // ClassCastException.
      CardView root = (CardView) rootView;

      id = R.id.iv_vehicle;
      AppCompatImageView ivVehicle = ViewBindings.findChildViewById(rootView, id);
      if (ivVehicle == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_name;
      TextView tvVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleName == null) {
        break missingId;
      }

      return new ItemFleetTypeBinding((CardView) rootView, root, ivVehicle, tvVehicleName);
    }
    // getResourceName gives the readable name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
