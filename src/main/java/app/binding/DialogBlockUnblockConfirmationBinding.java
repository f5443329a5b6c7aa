/*
 * Gives typed access to a confirmation dialog layout with a title, a message and two text actions.
 * The inflate overloads build the tree from R.layout.dialog_block_unblock_confirmation and hand
 * the root to bind. bind requires a RelativeLayout root and all four child ids, and it reports the
 * first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class DialogBlockUnblockConfirmationBinding {
  private final RelativeLayout rootView;

  public final LocoBrandColorTextView tvCancel;

  public final LocoBrandColorTextView tvConfirm;

  public final TextView tvMessage;

  public final TextView tvTitle;

  private DialogBlockUnblockConfirmationBinding(RelativeLayout rootView,
      LocoBrandColorTextView tvCancel, LocoBrandColorTextView tvConfirm, TextView tvMessage,
      TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent, so the caller must attach getRoot() to a dialog or container
   * itself.
   */
  public static DialogBlockUnblockConfirmationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogBlockUnblockConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and addView is done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_block_unblock_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogBlockUnblockConfirmationBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The ids are checked in this order, so tv_cancel is reported first when several are absent.
    missingId: {
      id = R.id.tv_cancel;
      LocoBrandColorTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      LocoBrandColorTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // four lookups have succeeded.
      return new DialogBlockUnblockConfirmationBinding((RelativeLayout) rootView, tvCancel,
          tvConfirm, tvMessage, tvTitle);
    }
    // id is the last id assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
