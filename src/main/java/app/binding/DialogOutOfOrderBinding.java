/*
 * Binds the out-of-order dialog layout to typed fields for its description text, title text and
 * confirm button. Both inflate overloads end in bind, which checks the three children in a fixed
 * order. It then either builds the binding with a ConstraintLayout root or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class DialogOutOfOrderBinding {
  private final ConstraintLayout rootView;

  public final LocoTextView descriptionTv;

  public final LocoPrimaryButton gotItButton;

  public final LocoTextView titleTv;

  private DialogOutOfOrderBinding(ConstraintLayout rootView,
      LocoTextView descriptionTv, LocoPrimaryButton gotItButton,
      LocoTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.gotItButton = gotItButton;
    this.titleTv = titleTv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogOutOfOrderBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the new view gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  public static DialogOutOfOrderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_out_of_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogOutOfOrderBinding bind(View rootView) {
    // id holds the view id looked up last, so a missing view can be named in the error
    int id;
    missingId: {
      id = R.id.description_tv;
      LocoTextView descriptionTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      LocoPrimaryButton gotItButton = (LocoPrimaryButton) ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. If both description_tv and title_tv were
      // absent, the error would name description_tv, because it is checked first.
      return new DialogOutOfOrderBinding((ConstraintLayout) rootView, descriptionTv, gotItButton,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
