/*
 * Binds a bottom-sheet layout made of a constraint root holding a comments recycler, a heading
 * text, a loader row and a no-data text. inflate creates the layout and hands its root to bind.
 * bind checks each child by id in a fixed order and throws with the name of the first one missing.
 * Two views are also published under a second field name, so callers can use either.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class CommentsBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView commentsRecyclerView;

  @NonNull
  public final LocoTextView commentsText;

  /** The same view under its id's name. */
  public final LocoTextView commentsTv;

  @NonNull
  public final LinearLayout loaderLayout;

  /** The same view under its id's name. */
  public final LinearLayout loaderLl;

  @NonNull
  public final LocoTextView noDataView;

  private CommentsBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView commentsRecyclerView, @NonNull LocoTextView commentsText,
      @NonNull LinearLayout loaderLayout, @NonNull LocoTextView noDataView) {
    this.rootView = rootView;
    this.commentsRecyclerView = commentsRecyclerView;
    this.commentsText = commentsText;
    // Both names point at the same view. Both fields are final and set from one argument, so they
    // can never diverge.
    this.commentsTv = commentsText;
    this.loaderLayout = loaderLayout;
    this.loaderLl = loaderLayout;
    this.noDataView = noDataView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root that bind expects.
    // Attaching with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.dialog_support_comments_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentsBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookups run recycler, heading, loader, no-data in that order. If several children are
      // missing, only the first in this order is reported.
      id = R.id.comments_rv;
      RecyclerView commentsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (commentsRecyclerView == null) {
        break missingId;
      }

      id = R.id.comments_tv;
      LocoTextView commentsText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (commentsText == null) {
        break missingId;
      }

      id = R.id.loader_ll;
      LinearLayout loaderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      LocoTextView noDataView = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // The root cast comes after all four lookups succeed. A root that is not a ConstraintLayout
      // therefore throws ClassCastException only once every child was found.
      return new CommentsBottomSheetBinding((ConstraintLayout) rootView, commentsRecyclerView,
          commentsText, loaderLayout, noDataView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
