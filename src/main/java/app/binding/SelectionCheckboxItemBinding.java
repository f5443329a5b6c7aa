/*
 * Binds a selectable row of item_selection_checkbox: a checkbox, a separator and a title under a
 * ConstraintLayout root. inflate builds the row with the parent's layout params and passes it to
 * bind. bind checks the three ids in order and throws with the first missing id's name. titleTv is
 * a second name for titleText.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCheckBox;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class SelectionCheckboxItemBinding {
  private final ConstraintLayout rootView;

  public final LocoCheckBox selectionCheckBox;

  public final LocoSeparator separator;

  public final LocoTextView titleText;

  /** The same view under its id's name. */
  public final LocoTextView titleTv;

  private SelectionCheckboxItemBinding(ConstraintLayout rootView,
      LocoCheckBox selectionCheckBox, LocoSeparator separator,
      LocoTextView titleText) {
    this.rootView = rootView;
    this.selectionCheckBox = selectionCheckBox;
    this.separator = separator;
    this.titleText = titleText;
    this.titleTv = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SelectionCheckboxItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here even when attachToParent is false; addView runs only
    // on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_selection_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SelectionCheckboxItemBinding bind(View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // Check order decides the reported id: with both separator and title_tv absent, the message
      // names separator.
      id = R.id.selection_check_box;
      LocoCheckBox selectionCheckBox = (LocoCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      id = R.id.separator;
      LocoSeparator separator = (LocoSeparator) ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // was found.
      return new SelectionCheckboxItemBinding((ConstraintLayout) rootView, selectionCheckBox,
          separator, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
