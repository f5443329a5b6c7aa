/*
 * Binds a layout that pairs a title LocoTextView with a RecyclerView under a ConstraintLayout
 * root. inflate builds R.layout.item_vehicle_and_device_detail and passes the new root to bind,
 * which requires both children and names the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

@SuppressWarnings("unused")
public final class ItemVehicleAndDeviceDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list view found by field_value_rv; this binding only stores it.
   */
  @NonNull
  public final RecyclerView fieldValueRv;

  @NonNull
  public final LocoTextView titleTv;

  private ItemVehicleAndDeviceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fieldValueRv, @NonNull LocoTextView titleTv) {
    this.rootView = rootView;
    this.fieldValueRv = fieldValueRv;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVehicleAndDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attachToRoot false makes inflate return this layout's
    // own root for bind.
    View root = inflater.inflate(R.layout.item_vehicle_and_device_detail, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, since addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVehicleAndDeviceDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // If field_value_rv is absent, the break happens before title_tv is looked up, so only
    // field_value_rv is reported.
    missingId: {
      id = R.id.field_value_rv;
      RecyclerView fieldValueRv = ViewBindings.findChildViewById(rootView, id);
      if (fieldValueRv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemVehicleAndDeviceDetailBinding((ConstraintLayout) rootView, fieldValueRv,
          titleTv);
    }
    // Reached only after a break; id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
