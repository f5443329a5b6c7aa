/*
 * Inflates item_edittext and exposes the text input and the layout that wraps it. The one-argument
 * inflate delegates with a null parent and no attaching. The three-argument form inflates the
 * layout, attaches it when asked, and then calls bind. bind finds both children by id and throws
 * if either is absent, and the root must be a ConstraintLayout for the final cast to pass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class EditTextItemBinding {
  private final ConstraintLayout rootView;

  public final LocoTextInputEditText inputEditText;

  public final LocoTextInputLayout inputLayout;

  private EditTextItemBinding(ConstraintLayout rootView, LocoTextInputEditText inputEditText,
      LocoTextInputLayout inputLayout) {
    this.rootView = rootView;
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EditTextItemBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent to build params from, so the
    // caller must set layout params when adding the view. Because attachToParent is false, addView
    // is never reached with null.
    return inflate(inflater, null, false);
  }

  public static EditTextItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EditTextItemBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The edit text is looked up before its layout, so if both are missing the message names
      // input_et, since the first failure ends the search.
      id = R.id.input_et;
      LocoTextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.input_layout_til;
      LocoTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs after both lookups succeed, so a wrong root type throws
      // ClassCastException rather than the missing-view message.
      return new EditTextItemBinding((ConstraintLayout) rootView, inputEditText, inputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
