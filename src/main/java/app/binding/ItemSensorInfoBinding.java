/*
 * Binds the sensor info item layout. inflate builds the layout and passes the root to bind, which
 * casts the root, looks up four children by id and throws, naming the first one that is missing.
 * The caution icon and the root are each published under two field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class ItemSensorInfoBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  public final ConstraintLayout layout;

  public final ImageView cautionIconIv;

  /** The same view under its id's name. */
  public final ImageView sensorCautionIconIv;

  public final ImageView infoIconIv;

  public final TextView sensorNameTv;

  public final TextView sensorValueTv;

  private ItemSensorInfoBinding(ConstraintLayout rootView, ConstraintLayout layout,
      ImageView cautionIconIv, ImageView infoIconIv, TextView sensorNameTv,
      TextView sensorValueTv) {
    this.rootView = rootView;
    this.layout = layout;
    this.cautionIconIv = cautionIconIv;
    this.sensorCautionIconIv = cautionIconIv;
    this.infoIconIv = infoIconIv;
    this.sensorNameTv = sensorNameTv;
    this.sensorValueTv = sensorValueTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSensorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSensorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the layout root; it is added by hand only
    // when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_sensor_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSensorInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing-id check.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The id is named sensor_caution_icon_iv while the local is cautionIconIv; both public
      // caution icon fields receive this one view.
      id = R.id.sensor_caution_icon_iv;
      ImageView cautionIconIv = ViewBindings.findChildViewById(rootView, id);
      if (cautionIconIv == null) {
        break missingId;
      }

      id = R.id.sensor_info_icon_iv;
      ImageView infoIconIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIconIv == null) {
        break missingId;
      }

      id = R.id.sensor_name_tv;
      TextView sensorNameTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorNameTv == null) {
        break missingId;
      }

      id = R.id.sensor_value_tv;
      TextView sensorValueTv = ViewBindings.findChildViewById(rootView, id);
      if (sensorValueTv == null) {
        break missingId;
      }

      // rootView and layout receive the same object, so getRoot() and layout return one view.
      return new ItemSensorInfoBinding((ConstraintLayout) rootView, layout, cautionIconIv,
          infoIconIv, sensorNameTv, sensorValueTv);
    }
    // Reports the full resource name of the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
