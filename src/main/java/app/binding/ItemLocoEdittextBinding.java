/*
 * Holds typed references to a labelled text field: a title, an edit text, an option label, a
 * separator and an error text inside a ConstraintLayout. Either inflate overload loads
 * R.layout.item_loco_edittext and calls bind. bind finds the five children by id and constructs
 * the binding. The root also serves as parentLayout, and titleTv holds the same object as
 * titleText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ItemLocoEdittextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LocoTextView errorText;

  /**
   * Same object as the root and getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final LocoTextView optionText;

  @NonNull
  public final LocoSeparator separator;

  @NonNull
  public final LocoTextView titleText;

  /** The same view under its id's name. */
  public final LocoTextView titleTv;

  private ItemLocoEdittextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull LocoTextView errorText,
      @NonNull ConstraintLayout parentLayout, @NonNull LocoTextView optionText,
      @NonNull LocoSeparator separator, @NonNull LocoTextView titleText) {
    this.rootView = rootView;
    this.editText = editText;
    this.errorText = errorText;
    this.parentLayout = parentLayout;
    this.optionText = optionText;
    this.separator = separator;
    this.titleText = titleText;
    this.titleTv = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocoEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root has no parent-derived layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocoEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false takes layout parameters from parent without attaching; the
    // view is attached only through addView below when attachToParent is true.
    View root = inflater.inflate(R.layout.item_loco_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocoEdittextBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.error_tv;
      LocoTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast runs between lookups: a root that is not a ConstraintLayout throws
      // ClassCastException here once edit_text and error_tv are found, before option_tv, separator
      // and title_tv are checked.
      ConstraintLayout parentLayout = (ConstraintLayout) rootView;

      id = R.id.option_tv;
      LocoTextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      id = R.id.separator;
      LocoSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemLocoEdittextBinding((ConstraintLayout) rootView, editText, errorText,
          parentLayout, optionText, separator, titleText);
    }
    // For example, with every view present except separator, id equals R.id.separator, and
    // getResourceName turns it into its package:id/separator form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
