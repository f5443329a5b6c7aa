/*
 * Binds one order duration item: a ConstraintLayout root with discount, duration description and
 * duration labels, plus an icon image. inflate creates the item from its layout and hands the root
 * to bind. bind looks up the four children in order and throws a NullPointerException naming the
 * first missing id. The discount and description labels are each reachable through two fields that
 * alias the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class OrderDurationItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView discountText;

  /** The same view under its id's name. */
  public final LocoTextView discountTv;

  @NonNull
  public final LocoTextView durationDescriptionText;

  /** The same view under its id's name. */
  public final LocoTextView durationDescriptionTv;

  @NonNull
  public final LocoTextView durationText;

  /**
   * Held as a LocoImageView even though its id is icon_tv.
   */
  @NonNull
  public final LocoImageView iconView;

  private OrderDurationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView discountText, @NonNull LocoTextView durationDescriptionText,
      @NonNull LocoTextView durationText, @NonNull LocoImageView iconView) {
    this.rootView = rootView;
    this.discountText = discountText;
    // discountTv and discountText name the same instance, as do the two description fields set
    // below.
    this.discountTv = discountText;
    this.durationDescriptionText = durationDescriptionText;
    this.durationDescriptionTv = durationDescriptionText;
    this.durationText = durationText;
    this.iconView = iconView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDurationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The root is added after inflation, so
    // bind still receives the item's own root.
    View root = inflater.inflate(R.layout.item_order_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDurationItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.discount_tv;
      LocoTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.duration_description_tv;
      LocoTextView durationDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (durationDescriptionText == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      LocoTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.icon_tv;
      // The view found under icon_tv must be a LocoImageView, or this assignment fails with a
      // ClassCastException instead of the missing-view error.
      LocoImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      return new OrderDurationItemBinding((ConstraintLayout) rootView, discountText,
          durationDescriptionText, durationText, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
