/*
 * Binds a dialog layout with a ConstraintLayout root, two text views and one primary button,
 * either by inflating it or by wrapping an existing view. Both inflate overloads end in bind,
 * which finds each child by id and either builds the binding or throws, naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class DialogInfoWithButtonBinding {
  private final ConstraintLayout rootView;

  public final LocoTextView description;

  /** The same view under its id's name. */
  public final LocoTextView descriptionTv;

  public final LocoPrimaryButton gotItButton;

  public final LocoTextView title;

  /** The same view under its id's name. */
  public final LocoTextView titleTv;

  /**
   * description and descriptionTv receive the same reference, as do title and titleTv, so a change
   * made through either name affects one view.
   */
  private DialogInfoWithButtonBinding(ConstraintLayout rootView,
      LocoTextView description, LocoPrimaryButton gotItButton,
      LocoTextView title) {
    this.rootView = rootView;
    this.description = description;
    this.descriptionTv = description;
    this.gotItButton = gotItButton;
    this.title = title;
    this.titleTv = title;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogInfoWithButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogInfoWithButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_info_with_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up in a fixed order: description_tv, got_it_button, title_tv; if got_it_button
   * is absent, title_tv is never searched and the message names got_it_button. The root is cast to
   * ConstraintLayout only after all three are found.
   */
  public static DialogInfoWithButtonBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.description_tv;
      LocoTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      LocoPrimaryButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogInfoWithButtonBinding((ConstraintLayout) rootView, description, gotItButton,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
