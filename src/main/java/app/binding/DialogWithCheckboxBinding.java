/*
 * Wraps the dialog_with_checkbox layout. inflate builds the view tree and passes its root to bind,
 * which looks up four required children by id and builds a holder with final fields around them.
 * bind stops at the first id it cannot find and throws with that id's resource name, so a binding
 * that is returned holds all four views.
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
import com.ixlevio.common.widget.LocoCheckbox;

public final class DialogWithCheckboxBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoCheckbox checkbox;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LocoBrandColorTextView negativeButton;

  @NonNull
  public final LocoBrandColorTextView positiveButton;

  private DialogWithCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoCheckbox checkbox, @NonNull TextView heading,
      @NonNull LocoBrandColorTextView negativeButton,
      @NonNull LocoBrandColorTextView positiveButton) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.heading = heading;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWithCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied; the caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because inflating with
    // attach true returns the parent instead of the layout root; adding the root by hand below
    // means bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.dialog_with_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.dialog_checkbox;
      LocoCheckbox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.dialog_heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.dialog_negative_tv;
      LocoBrandColorTextView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_tv;
      LocoBrandColorTextView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      return new DialogWithCheckboxBinding((ConstraintLayout) rootView, checkbox, heading,
          negativeButton, positiveButton);
    }
    // Reached only through a break, while id still names the lookup that failed; for example, if
    // dialog_heading is absent, the message ends with the resource name of dialog_heading in
    // package:id/dialog_heading form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
