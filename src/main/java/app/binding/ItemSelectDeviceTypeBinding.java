/*
 * Binds an item layout whose root is a LocoConstraintLayoutCard holding three LocoImageViews and
 * two LocoTextViews. inflate builds the view tree from R.layout.item_select_device_type and passes
 * its root to bind. bind looks up each child by id in a fixed order and either returns a fully
 * populated binding or throws on the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

@SuppressWarnings("unused")
public final class ItemSelectDeviceTypeBinding {
  @NonNull
  private final LocoConstraintLayoutCard rootView;

  /**
   * backgroundIv, buttonIv and titleIv share one type, so only the argument order in bind keeps
   * each on its own field.
   */
  @NonNull
  public final LocoImageView backgroundIv;

  @NonNull
  public final LocoImageView buttonIv;

  /**
   * deviceTypeTv and deviceTypeValueTv share a type as well, so their order in the constructor
   * call matters in the same way.
   */
  @NonNull
  public final LocoTextView deviceTypeTv;

  @NonNull
  public final LocoTextView deviceTypeValueTv;

  @NonNull
  public final LocoImageView titleIv;

  /**
   * Parameters are assigned by position; the constructor call in bind is the only place that fixes
   * which view goes to which field.
   */
  private ItemSelectDeviceTypeBinding(@NonNull LocoConstraintLayoutCard rootView,
      @NonNull LocoImageView backgroundIv, @NonNull LocoImageView buttonIv,
      @NonNull LocoTextView deviceTypeTv, @NonNull LocoTextView deviceTypeValueTv,
      @NonNull LocoImageView titleIv) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.buttonIv = buttonIv;
    this.deviceTypeTv = deviceTypeTv;
    this.deviceTypeValueTv = deviceTypeValueTv;
    this.titleIv = titleIv;
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false, so inflate returns the
    // card itself rather than the parent.
    View root = inflater.inflate(R.layout.item_select_device_type, parent, false);
    if (attachToParent) {
      // parent must be non-null here; nothing guards a null parent combined with attachToParent
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDeviceTypeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, if device_type_value_tv is absent, the first three lookups succeed and id holds
    // R.id.device_type_value_tv when the break runs; title_iv is never looked up.
    missingId: {
      id = R.id.background_iv;
      LocoImageView backgroundIv = ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.button_iv;
      LocoImageView buttonIv = ViewBindings.findChildViewById(rootView, id);
      if (buttonIv == null) {
        break missingId;
      }

      id = R.id.device_type_tv;
      LocoTextView deviceTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeTv == null) {
        break missingId;
      }

      id = R.id.device_type_value_tv;
      LocoTextView deviceTypeValueTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeValueTv == null) {
        break missingId;
      }

      id = R.id.title_iv;
      LocoImageView titleIv = ViewBindings.findChildViewById(rootView, id);
      if (titleIv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LocoConstraintLayoutCard.
      return new ItemSelectDeviceTypeBinding((LocoConstraintLayoutCard) rootView, backgroundIv,
          buttonIv, deviceTypeTv, deviceTypeValueTv, titleIv);
    }
    // Reached only after a break; the resource name comes from the last id assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
