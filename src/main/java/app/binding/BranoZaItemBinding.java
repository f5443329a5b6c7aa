/*
 * Binds a speed report row to typed references: a data layout, a speed indicator layout, a lower
 * bond view, a speed value text and a value text view. Only the three-argument inflate exists
 * here, so every caller must state a parent and whether to attach. bind checks the five children
 * in a fixed order. It throws a NullPointerException naming the first id it cannot find, and
 * builds the binding only when all five are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class BranoZaItemBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final LinearLayout dataLayout;

  /** The same view under its id's name. */
  public final LinearLayout data;

  @NonNull
  public final LinearLayout speedIndicatorLayout;

  @NonNull
  public final View lowerBondView;

  @NonNull
  public final TextView speedValue;

  @NonNull
  public final TextView valueTextView;

  /**
   * dataLayout is stored twice, as dataLayout and as data, so both fields name the same view.
   */
  private BranoZaItemBinding(@NonNull RelativeLayout root, @NonNull LinearLayout dataLayout,
      @NonNull LinearLayout speedIndicatorLayout, @NonNull View lowerBondView,
      @NonNull TextView speedValue, @NonNull TextView valueTextView) {
    this.root = root;
    this.dataLayout = dataLayout;
    this.data = dataLayout;
    this.speedIndicatorLayout = speedIndicatorLayout;
    this.lowerBondView = lowerBondView;
    this.speedValue = speedValue;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static BranoZaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; the view is added to
    // it below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_speed_report_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BranoZaItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.data;
      LinearLayout dataLayout = ViewBindings.findChildViewById(rootView, id);
      if (dataLayout == null) {
        break missingId;
      }

      id = R.id.img_speed_indicator;
      // The view with id img_speed_indicator must be a LinearLayout; a view of another type throws
      // ClassCastException at this assignment instead of taking the missing-id path.
      LinearLayout speedIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (speedIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      // lowerBondView is typed as a plain View, so any view class carrying this id is accepted.
      View lowerBondView = ViewBindings.findChildViewById(rootView, id);
      if (lowerBondView == null) {
        break missingId;
      }

      id = R.id.speed_value;
      TextView speedValue = ViewBindings.findChildViewById(rootView, id);
      if (speedValue == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      return new BranoZaItemBinding((RelativeLayout) rootView, dataLayout, speedIndicatorLayout,
          lowerBondView, speedValue, valueTextView);
    }
    // The lookup order fixes which id is reported: if both data and speed_value are missing, the
    // message names data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
