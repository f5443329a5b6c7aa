/*
 * Gives typed access to the dialog_info layout: a close image, heading and content text views, and
 * a LocoBrandColorTextView. inflate builds the tree, optionally attaches it, and then calls bind.
 * bind looks up the four children by id and throws on the first one missing, so the constructor
 * only ever receives non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class InfoDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up with id close_info_dialog_iv, which does not match the field name.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView dialogContentTv;

  @NonNull
  public final LocoBrandColorTextView dialogGotItTv;

  @NonNull
  public final TextView dialogHeadingTv;

  private InfoDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView dialogContentTv, @NonNull LocoBrandColorTextView dialogGotItTv,
      @NonNull TextView dialogHeadingTv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.dialogContentTv = dialogContentTv;
    this.dialogGotItTv = dialogGotItTv;
    this.dialogHeadingTv = dialogHeadingTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attachment waits for the check below; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a null result breaks out with id still naming that view.
    missingId: {
      id = R.id.close_info_dialog_iv;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.dialog_content_tv;
      TextView dialogContentTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTv == null) {
        break missingId;
      }

      id = R.id.dialog_got_it_tv;
      LocoBrandColorTextView dialogGotItTv = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogGotItTv == null) {
        break missingId;
      }

      id = R.id.dialog_heading_tv;
      TextView dialogHeadingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogHeadingTv == null) {
        break missingId;
      }

      return new InfoDialogBinding((ConstraintLayout) rootView, ivClose, dialogContentTv,
          dialogGotItTv, dialogHeadingTv);
    }
    // Converts the failing id to its resource name so the exception names the missing view, for
    // example the dialog_heading_tv entry when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
