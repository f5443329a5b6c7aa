/*
 * Binds a line item row with an add-ons text, an icon, a quantity-and-amount text and a title
 * under a ConstraintLayout root. inflate creates the row unattached and passes it to bind. bind
 * looks up the four children in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. The title is exposed under two fields that share one reference.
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
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorImageView;

public final class LineItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView addOnsText;

  /**
   * Despite the field name, this holds a LocoBrandColorImageView found under icon_tv.
   */
  @NonNull
  public final LocoBrandColorImageView iconText;

  @NonNull
  public final LocoTextView quantityAndAmountText;

  @NonNull
  public final LocoTextView titleText;

  /** The same view under its id's name. */
  public final LocoTextView titleTv;

  private LineItemBinding(@NonNull ConstraintLayout rootView, @NonNull LocoTextView addOnsText,
      @NonNull LocoBrandColorImageView iconText, @NonNull LocoTextView quantityAndAmountText,
      @NonNull LocoTextView titleText) {
    this.rootView = rootView;
    this.addOnsText = addOnsText;
    this.iconText = iconText;
    this.quantityAndAmountText = quantityAndAmountText;
    this.titleText = titleText;
    // titleTv and titleText are the same view, so both fields name one title.
    this.titleTv = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the row; attaching is separate,
    // and when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.item_line_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so when a break leaves this block it names the view that
    // was missing.
    missingId: {
      id = R.id.add_ons_tv;
      LocoTextView addOnsText = ViewBindings.findChildViewById(rootView, id);
      if (addOnsText == null) {
        break missingId;
      }

      id = R.id.icon_tv;
      LocoBrandColorImageView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.quantity_and_amount_tv;
      LocoTextView quantityAndAmountText = ViewBindings.findChildViewById(rootView, id);
      if (quantityAndAmountText == null) {
        break missingId;
      }

      // The view under title_tv fills titleText here, and the constructor also stores it as
      // titleTv.
      id = R.id.title_tv;
      LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LineItemBinding((ConstraintLayout) rootView, addOnsText, iconText,
          quantityAndAmountText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
