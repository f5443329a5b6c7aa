/*
 * Inflates or binds a layout rooted at a ConstraintLayout that holds a capacity input field and
 * two heading labels. Both inflate overloads end in bind, which looks up the three children in
 * order and fails on the first absent one.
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
import com.ixlevio.common.widget.LocoTextInputEditText;

@SuppressWarnings("unused")
public final class ItemFuelCapacityEditTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The input field found by et_capacity; bind requires it to be a LocoTextInputEditText.
   */
  @NonNull
  public final LocoTextInputEditText etCapacity;

  @NonNull
  public final TextView tvInputHeading;

  @NonNull
  public final TextView tvInputHeadingInUnit;

  private ItemFuelCapacityEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextInputEditText etCapacity, @NonNull TextView tvInputHeading,
      @NonNull TextView tvInputHeadingInUnit) {
    this.rootView = rootView;
    this.etCapacity = etCapacity;
    this.tvInputHeading = tvInputHeading;
    this.tvInputHeadingInUnit = tvInputHeadingInUnit;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFuelCapacityEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFuelCapacityEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout params suited to it.
    // attachToRoot stays false so that inflate returns the new layout's root rather than the
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_fuel_capacity_edit_text, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFuelCapacityEditTextBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, if tv_input_heading_in_unit is absent, the first two lookups succeed and id is
    // left at R.id.tv_input_heading_in_unit when the break runs.
    missingId: {
      id = R.id.et_capacity;
      LocoTextInputEditText etCapacity = ViewBindings.findChildViewById(rootView, id);
      if (etCapacity == null) {
        break missingId;
      }

      id = R.id.tv_input_heading;
      TextView tvInputHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHeading == null) {
        break missingId;
      }

      id = R.id.tv_input_heading_in_unit;
      TextView tvInputHeadingInUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHeadingInUnit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemFuelCapacityEditTextBinding((ConstraintLayout) rootView, etCapacity,
          tvInputHeading, tvInputHeadingInUnit);
    }
    // Reached only after a break; the id still names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
