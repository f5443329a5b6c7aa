/*
 * Holds typed references to an attachment thumbnail and its remove icon in a ConstraintLayout
 * root. inflate loads R.layout.item_attachment_thumb and passes the root to bind. bind finds both
 * images by id, or throws naming the first one missing. ivRemove and ivThumb hold the same objects
 * as removeIcon and thumbImage.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlevio.R;

public final class ItemAttachmentThumbBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView removeIcon;

  /** The same view under its id's name. */
  public final ImageView ivRemove;

  @NonNull
  public final ShapeableImageView thumbImage;

  /** The same view under its id's name. */
  public final ShapeableImageView ivThumb;

  private ItemAttachmentThumbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView removeIcon, @NonNull ShapeableImageView thumbImage) {
    this.rootView = rootView;
    this.removeIcon = removeIcon;
    this.ivRemove = removeIcon;
    this.thumbImage = thumbImage;
    this.ivThumb = thumbImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers always give a parent and say whether to
   * attach.
   */
  @NonNull
  public static ItemAttachmentThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view while the parent still supplies its layout
    // parameters, so a container that adds children itself can receive a detached view.
    View root = inflater.inflate(R.layout.item_attachment_thumb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttachmentThumbBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.iv_remove;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      id = R.id.iv_thumb;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown after both lookups have succeeded.
      return new ItemAttachmentThumbBinding((ConstraintLayout) rootView, removeIcon, thumbImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
