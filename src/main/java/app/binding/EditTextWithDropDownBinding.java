/*
 * Wraps the view tree of the edit text with drop-down layout, holding typed references to its
 * LinearLayoutCompat root, the drop-down label, the edit text, the edit text's parent row and the
 * error label. Callers either inflate the layout through one of the two inflate overloads or pass
 * an existing root to bind. Both paths end in bind, which looks up each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. All references are
 * final, so an instance stays tied to the views it was bound to.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class EditTextWithDropDownBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LocoTextView dropDownText;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final LinearLayoutCompat editTextParent;

  @NonNull
  public final LocoTextView errorText;

  private EditTextWithDropDownBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LocoTextView dropDownText, @NonNull AppCompatEditText editText,
      @NonNull LinearLayoutCompat editTextParent, @NonNull LocoTextView errorText) {
    this.rootView = rootView;
    this.dropDownText = dropDownText;
    this.editText = editText;
    this.editTextParent = editTextParent;
    this.errorText = errorText;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTextWithDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextWithDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the root. Attaching happens next, so parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_edit_text_with_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextWithDropDownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.drop_down_tv;
      LocoTextView dropDownText = ViewBindings.findChildViewById(rootView, id);
      if (dropDownText == null) {
        break missingId;
      }

      id = R.id.edit_text;
      AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.edit_text_parent_ll;
      LinearLayoutCompat editTextParent = ViewBindings.findChildViewById(rootView, id);
      if (editTextParent == null) {
        break missingId;
      }

      id = R.id.error_tv;
      LocoTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. Any other root type fails with a
      // ClassCastException, but only after all four lookups have succeeded.
      return new EditTextWithDropDownBinding((LinearLayoutCompat) rootView, dropDownText,
          editText, editTextParent, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
