/*
 * Holds typed references to the views of the item_sensors_vehicle_list layout, either by inflating
 * that layout or by binding an existing view tree. Both inflate overloads end in bind. bind casts
 * the root to ConstraintLayout and looks up four child views by id, and it stops at the first one
 * that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;

import androidx.viewbinding.ViewBindings;

public final class FuelSensorItemBinding {
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout sensorItemLayout;

  @NonNull
  public final AppCompatImageView sensorCautionIconIv;

  @NonNull
  public final TextView sensorNameTv;

  @NonNull
  public final TextView sensorValueTv;

  @NonNull
  public final LocoImageView sensorWarningIv;

  private FuelSensorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootView2, @NonNull AppCompatImageView sensorCautionIconIv,
      @NonNull TextView sensorNameTv, @NonNull TextView sensorValueTv,
      @NonNull LocoImageView sensorWarningIv) {
    this.rootView = rootView;
    this.sensorItemLayout = rootView2;
    this.sensorCautionIconIv = sensorCautionIconIv;
    this.sensorNameTv = sensorNameTv;
    this.sensorValueTv = sensorValueTv;
    this.sensorWarningIv = sensorWarningIv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and the view is added by hand afterwards while parent still
    // supplies layout params. parent must be non-null whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_sensors_vehicle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelSensorItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.sensor_caution_icon_iv;
      AppCompatImageView sensorCautionIconIv = ViewBindings.findChildViewById(rootView, id);
      if (sensorCautionIconIv == null) {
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

      id = R.id.sensor_warning_iv;
      LocoImageView sensorWarningIv = ViewBindings.findChildViewById(rootView, id);
      if (sensorWarningIv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new FuelSensorItemBinding((ConstraintLayout) rootView, rootView2, sensorCautionIconIv,
          sensorNameTv, sensorValueTv, sensorWarningIv);
    }
    // Reached only through break, and id names the view that was missing. For example, it is
    // R.id.sensor_name_tv when the caution icon was found but the name text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
