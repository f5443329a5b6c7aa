/*
 * Binds the item_vehicle_icon_device layout, a LocoConstraintLayoutCard holding a single icon
 * image. inflate creates the view and passes it to bind, which requires icon_iv and throws naming
 * it when absent. iconIv is an alias of iconImage.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoImageView;
import androidx.viewbinding.ViewBindings;

public final class VehicleIconDeviceBinding {
  private final LocoConstraintLayoutCard rootView;

  public final LocoImageView iconImage;

  /** The same view under its id's name. */
  public final LocoImageView iconIv;

  private VehicleIconDeviceBinding(LocoConstraintLayoutCard rootView,
      LocoImageView iconImage) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.iconIv = iconImage;
  }

  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  public static VehicleIconDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Only the three-argument form exists, so callers always pass a parent, which may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_vehicle_icon_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VehicleIconDeviceBinding bind(View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.icon_iv;
      LocoImageView iconImage = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root must be a LocoConstraintLayoutCard; any other type throws ClassCastException even
      // when icon_iv is present.
      return new VehicleIconDeviceBinding((LocoConstraintLayoutCard) rootView, iconImage);
    }
    // With a single lookup, reaching this line always means icon_iv was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
