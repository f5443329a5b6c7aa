/*
 * Binds one asset data list item to typed references for its average text, head layout, lower
 * separator and vehicle number text. inflate builds the item detached and passes it to bind. bind
 * resolves each child by id in a fixed order and stops at the first one it cannot find. The root
 * view is used twice, as the private root returned by getRoot and as the public rootLayout. The
 * vehicle number view is also exposed under two field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class AssetDataListItemBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LocoTextView avgText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout headLayout;

  @NonNull
  public final LocoSeparator lowerBondSeparator;

  @NonNull
  public final LocoTextView vehicleNumberText;

  /** The same view under its id's name. */
  public final LocoTextView vehicleNumber;

  /**
   * Both vehicleNumberText and vehicleNumber are assigned from one argument, so the two fields
   * always refer to the same view.
   */
  private AssetDataListItemBinding(@NonNull RelativeLayout root, @NonNull LocoTextView avgText,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout headLayout,
      @NonNull LocoSeparator lowerBondSeparator, @NonNull LocoTextView vehicleNumberText) {
    this.root = root;
    this.avgText = avgText;
    this.rootLayout = rootLayout;
    this.headLayout = headLayout;
    this.lowerBondSeparator = lowerBondSeparator;
    this.vehicleNumberText = vehicleNumberText;
    this.vehicleNumber = vehicleNumberText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static AssetDataListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetDataListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that bind runs on a complete tree; attaching happens
    // only afterwards, and only when the caller asks for it with a non-null parent.
    View root = inflater.inflate(R.layout.item_asset_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetDataListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.avg_text;
      // findChildViewById casts its result to the declared type at this assignment, so a view with
      // this id but of another type throws ClassCastException rather than breaking out.
      LocoTextView avgText = ViewBindings.findChildViewById(rootView, id);
      if (avgText == null) {
        break missingId;
      }

      // rootLayout is the root itself and needs no lookup, so this step can never report a missing
      // id; it can only fail the cast if the root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.head;
      LinearLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      LocoSeparator lowerBondSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lowerBondSeparator == null) {
        break missingId;
      }

      id = R.id.vehicle_number;
      LocoTextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      return new AssetDataListItemBinding((RelativeLayout) rootView, avgText, rootLayout,
          headLayout, lowerBondSeparator, vehicleNumberText);
    }
    // id holds whichever lookup broke out; if only the last view is absent, the message names
    // vehicle_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
