/*
 * Inflates or wraps the document edit-text item layout and binds its help text, input field with
 * its input layout, reminder value and set-reminder label into typed fields. Only the
 * three-argument inflate exists here, so callers always state the parent and whether to attach.
 * bind walks the children in a fixed order and throws on the first id it cannot find.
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
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class DocumentEditTextBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView helpTextTv;

  @NonNull
  public final LocoTextInputEditText inputEt;

  @NonNull
  public final LocoTextInputLayout inputLayoutTil;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView reminderValueTv;

  @NonNull
  public final LocoBrandColorTextView setReminderTv;

  private DocumentEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView helpTextTv, @NonNull LocoTextInputEditText inputEt,
      @NonNull LocoTextInputLayout inputLayoutTil, @NonNull ConstraintLayout container,
      @NonNull TextView reminderValueTv, @NonNull LocoBrandColorTextView setReminderTv) {
    this.rootView = rootView;
    this.helpTextTv = helpTextTv;
    this.inputEt = inputEt;
    this.inputLayoutTil = inputLayoutTil;
    this.container = container;
    this.reminderValueTv = reminderValueTv;
    this.setReminderTv = setReminderTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only shapes layout params. Attaching, if asked,
    // happens next, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.item_document_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentEditTextBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.help_text_tv;
      TextView helpTextTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTextTv == null) {
        break missingId;
      }

      id = R.id.input_et;
      LocoTextInputEditText inputEt = ViewBindings.findChildViewById(rootView, id);
      if (inputEt == null) {
        break missingId;
      }

      id = R.id.input_layout_til;
      LocoTextInputLayout inputLayoutTil = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTil == null) {
        break missingId;
      }

      // The root doubles as container. A root that is not a ConstraintLayout throws
      // ClassCastException only after the first three lookups succeed, so a layout missing
      // input_et reports the missing id instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.reminder_value_tv;
      TextView reminderValueTv = ViewBindings.findChildViewById(rootView, id);
      if (reminderValueTv == null) {
        break missingId;
      }

      id = R.id.set_reminder_tv;
      LocoBrandColorTextView setReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (setReminderTv == null) {
        break missingId;
      }

      // rootView is cast again for the root slot, so getRoot() and container return the same
      // object.
      return new DocumentEditTextBinding((ConstraintLayout) rootView, helpTextTv, inputEt,
          inputLayoutTil, container, reminderValueTv, setReminderTv);
    }
    // If, for instance, set_reminder_tv is absent, id still holds that value from its last
    // assignment and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
