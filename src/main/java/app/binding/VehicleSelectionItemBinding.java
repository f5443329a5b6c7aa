/*
 * Gathers item_vehicle_selection, a ConstraintLayout row with a checkbox, a separator, a name text
 * and a reset text. Both inflate overloads end in bind. bind looks up the four ids in order and
 * throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoCustomCheckBox;

public final class VehicleSelectionItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is named checkBox, but it is filled from the id iv_checkbox. Renaming either side
   * must keep the lookup pointing at that id.
   */
  @NonNull
  public final LocoCustomCheckBox checkBox;

  /**
   * Typed as plain View, so a view of any class under separator is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LocoBrandColorTextView tvReset;

  private VehicleSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoCustomCheckBox checkBox, @NonNull View separator, @NonNull TextView tvName,
      @NonNull LocoBrandColorTextView tvReset) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.separator = separator;
    this.tvName = tvName;
    this.tvReset = tvReset;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the row's root layout attributes are ignored until a
    // caller adds it with its own layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_vehicle_selection, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleSelectionItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_checkbox;
      // A view under iv_checkbox that is not a LocoCustomCheckBox fails this assignment with
      // ClassCastException before separator is checked.
      LocoCustomCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      LocoBrandColorTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes after all four lookups, so a wrong root type
      // surfaces only when every child is present.
      return new VehicleSelectionItemBinding((ConstraintLayout) rootView, checkBox, separator,
          tvName, tvReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
