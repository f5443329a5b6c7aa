/*
 * Holds typed references to the views of one inflated layout. inflate builds the view tree and
 * hands its root to bind. bind looks up each required child by id and either constructs the holder
 * or throws, naming the first id it could not find. The fields are final and set once by the
 * private constructor, so a caller gets a holder whose view references are all non-null, or no
 * holder at all. getRoot returns the same view that was passed to bind.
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
import com.ixlevio.common.newWidgets.LocoRadioButton;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTertiaryWithImageButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class CategoryDatePickerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTertiaryWithImageButton editButton;

  @NonNull
  public final LocoTextView endDateView;

  /**
   * Holds the same object as rootView, because bind casts the root itself instead of looking up a
   * child for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LocoRadioButton radioButton;

  @NonNull
  public final LocoTextView rangeView;

  @NonNull
  public final LocoSeparator separator;

  @NonNull
  public final LocoTextView startDateView;

  private CategoryDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull LocoTertiaryWithImageButton editButton,
      @NonNull LocoTextView endDateView, @NonNull LocoRadioButton radioButton,
      @NonNull LocoTextView rangeView, @NonNull LocoSeparator separator,
      @NonNull LocoTextView startDateView) {
    this.rootView = rootView;
    this.editButton = editButton;
    this.endDateView = endDateView;
    this.rootLayout = rootLayout;
    this.radioButton = radioButton;
    this.rangeView = rangeView;
    this.separator = separator;
    this.startDateView = startDateView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new root rather than
    // parent, while parent, when given, still supplies the layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.item_select_custom_category_date_picker, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so after a break id names the missing view; the
    // checks run in a fixed order, so when several views are missing only the first is reported.
    missingId: {
      // The cast throws ClassCastException when the root is not a ConstraintLayout, and no id
      // lookup guards it.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.edit_btn;
      LocoTertiaryWithImageButton editButton = (LocoTertiaryWithImageButton) ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.end_date_tv;
      LocoTextView endDateView = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (endDateView == null) {
        break missingId;
      }

      id = R.id.radio_button;
      LocoRadioButton radioButton = (LocoRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.range_tv;
      LocoTextView rangeView = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (rangeView == null) {
        break missingId;
      }

      id = R.id.separator;
      LocoSeparator separator = (LocoSeparator) ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.start_date_tv;
      LocoTextView startDateView = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (startDateView == null) {
        break missingId;
      }

      return new CategoryDatePickerBinding((ConstraintLayout) rootView, rootLayout, editButton,
          endDateView, radioButton, rangeView, separator, startDateView);
    }
    // getResourceName turns the numeric id into its full name, such as package:id/range_tv, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
