/*
 * Binds an email chip layout: a ConstraintLayout root holding a cancel image, an email text view
 * and a nested ConstraintLayout container. bind resolves three ids in order and throws with the
 * resource name of the first one missing; otherwise it casts the root and builds the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ItemEmailChipBinding {
  private final ConstraintLayout rootView;

  public final LocoImageView cancelChip;

  public final LocoTextView emailText;

  /**
   * Looked up among the root's children under view_container; getRoot returns the outer layout.
   */
  public final ConstraintLayout viewContainer;

  private ItemEmailChipBinding(ConstraintLayout rootView,
      LocoImageView cancelChip, LocoTextView emailText,
      ConstraintLayout viewContainer) {
    this.rootView = rootView;
    this.cancelChip = cancelChip;
    this.emailText = emailText;
    this.viewContainer = viewContainer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemEmailChipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemEmailChipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent still supplies layout params; attaching, when asked, is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.item_email_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is cancel_chip, email_tv, view_container; if email_tv is missing, view_container
   * is never checked and the message names email_tv.
   */
  public static ItemEmailChipBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.cancel_chip;
      LocoImageView cancelChip = ViewBindings.findChildViewById(rootView, id);
      if (cancelChip == null) {
        break missingId;
      }

      id = R.id.email_tv;
      LocoTextView emailText = ViewBindings.findChildViewById(rootView, id);
      if (emailText == null) {
        break missingId;
      }

      id = R.id.view_container;
      ConstraintLayout viewContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer == null) {
        break missingId;
      }

      return new ItemEmailChipBinding((ConstraintLayout) rootView, cancelChip, emailText,
          viewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
