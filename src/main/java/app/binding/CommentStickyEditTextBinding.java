package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCardView;
import com.ixlevio.common.newWidgets.LocoEditTextView;
import com.ixlevio.common.widget.LocoBrandColorImageView;

/**
 * Holds the views of the sticky comment input. The root card is itself exposed as addCommentStickyLayout.
 */
public final class CommentStickyEditTextBinding {
  @NonNull
  private final LocoCardView rootView;

  @NonNull
  public final LocoEditTextView commentInput;

  @NonNull
  public final LocoCardView addCommentStickyLayout;

  @NonNull
  public final FrameLayout commentLoaderLa;

  @NonNull
  public final LocoBrandColorImageView sendIv;

  private CommentStickyEditTextBinding(@NonNull LocoCardView rootView,
      @NonNull LocoEditTextView commentInput, @NonNull LocoCardView addCommentStickyLayout,
      @NonNull FrameLayout commentLoaderLa, @NonNull LocoBrandColorImageView sendIv) {
    this.rootView = rootView;
    this.commentInput = commentInput;
    this.addCommentStickyLayout = addCommentStickyLayout;
    this.commentLoaderLa = commentLoaderLa;
    this.sendIv = sendIv;
  }

  @NonNull
  public LocoCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentStickyEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller is responsible for adding it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentStickyEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the card root is returned; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_comment_sticky_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentStickyEditTextBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.add_comment_et;
      LocoEditTextView commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      // addCommentStickyLayout is the root itself, not a child lookup, so it can never be missing and gets no
      // null check.
      LocoCardView addCommentStickyLayout = (LocoCardView) rootView;

      id = R.id.comment_loader_la;
      FrameLayout commentLoaderLa = ViewBindings.findChildViewById(rootView, id);
      if (commentLoaderLa == null) {
        break missingId;
      }

      id = R.id.send_iv;
      LocoBrandColorImageView sendIv = ViewBindings.findChildViewById(rootView, id);
      if (sendIv == null) {
        break missingId;
      }

      return new CommentStickyEditTextBinding((LocoCardView) rootView, commentInput, addCommentStickyLayout,
          commentLoaderLa, sendIv);
    }
    // id holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
