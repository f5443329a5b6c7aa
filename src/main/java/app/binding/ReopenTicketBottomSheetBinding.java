/*
 * Binds the reopen-ticket bottom sheet layout, a title, a description and a reason input inside a
 * ConstraintLayout, to typed fields. inflate creates the tree and passes its root to bind, which
 * returns the object only when all three views are found and otherwise throws with the missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ReopenTicketBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView descriptionTv;

  @NonNull
  public final LocoEditTextView reasonEt;

  @NonNull
  public final LocoTextView titleTv;

  private ReopenTicketBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView descriptionTv, @NonNull LocoEditTextView reasonEt,
      @NonNull LocoTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.reasonEt = reasonEt;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReopenTicketBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReopenTicketBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the inflater returns the sheet's own root for bind. Attaching is
    // done separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_reopen_ticket_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReopenTicketBottomSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Lookups go description, reason, title. Only the first one absent is named, so an error
    // mentioning reason_et says nothing about whether title_tv exists.
    missingId: {
      id = R.id.description_tv;
      LocoTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.reason_et;
      LocoEditTextView reasonEt = ViewBindings.findChildViewById(rootView, id);
      if (reasonEt == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast means the view passed to bind must be the sheet's ConstraintLayout root itself.
      return new ReopenTicketBottomSheetBinding((ConstraintLayout) rootView, descriptionTv, reasonEt,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
