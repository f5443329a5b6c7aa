/*
 * Holds typed references to a selectable category row made of a radio button, its label and a
 * separator. The root layout is exposed twice: as rootView for getRoot and as the public clickView
 * field, so the whole row is reachable through clickView. inflate builds the row and passes it to
 * bind. bind requires the radio button, the label and the separator in that order and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoRadioButton;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ItemSelectCategoryBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, filled by the root cast in bind.
   */
  public final ConstraintLayout clickView;

  public final LocoRadioButton radioButton;

  public final LocoTextView radioButtonTextTv;

  public final LocoSeparator separator;

  private ItemSelectCategoryBinding(ConstraintLayout rootView, ConstraintLayout clickView,
      LocoRadioButton radioButton, LocoTextView radioButtonTextTv,
      LocoSeparator separator) {
    this.rootView = rootView;
    this.clickView = clickView;
    this.radioButton = radioButton;
    this.radioButtonTextTv = radioButtonTextTv;
    this.separator = separator;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSelectCategoryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSelectCategoryBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root cast happens first, so a root of another type throws ClassCastException before
      // any lookup.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.radio_button;
      LocoRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.radio_button_text_tv;
      LocoTextView radioButtonTextTv = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTextTv == null) {
        break missingId;
      }

      // The separator is required like the other two children, so a layout without it fails
      // binding here.
      id = R.id.separator;
      LocoSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ItemSelectCategoryBinding((ConstraintLayout) rootView, root, radioButton,
          radioButtonTextTv, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
