/*
 * Binds item_view_attachment, a row showing an attachment's thumbnail, title and upload time, a
 * delete icon and a separator on a ConstraintLayout root. inflate builds the row against an
 * optional parent and calls bind. bind resolves five children by id in order and throws with the
 * resource name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ViewAttachmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView attachmentDeleteIv;

  @NonNull
  public final ShapeableImageView attachmentThumbIv;

  @NonNull
  public final LocoTextView titleText;

  @NonNull
  public final LocoSeparator separator;

  @NonNull
  public final LocoTextView uploadTimeText;

  /**
   * Parameters attachmentTitleTv and uploadTimeTv fill the fields titleText and uploadTimeText, so
   * these field names do not match the ids their views came from.
   */
  private ViewAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView attachmentDeleteIv,
      @NonNull ShapeableImageView attachmentThumbIv, @NonNull LocoTextView attachmentTitleTv,
      @NonNull LocoSeparator separator, @NonNull LocoTextView uploadTimeTv) {
    this.rootView = rootView;
    this.attachmentDeleteIv = attachmentDeleteIv;
    this.attachmentThumbIv = attachmentThumbIv;
    this.titleText = attachmentTitleTv;
    this.separator = separator;
    this.uploadTimeText = uploadTimeTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; addView below attaches, and it throws if attachToParent
    // is true with a null parent.
    View root = inflater.inflate(R.layout.item_view_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttachmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    missingId: {
      // Order here decides which id is reported: a row lacking both the delete icon and the
      // separator fails on attachment_delete_iv.
      id = R.id.attachment_delete_iv;
      AppCompatImageView attachmentDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentDeleteIv == null) {
        break missingId;
      }

      id = R.id.attachment_thumb_iv;
      ShapeableImageView attachmentThumbIv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentThumbIv == null) {
        break missingId;
      }

      id = R.id.attachment_title_tv;
      LocoTextView attachmentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentTitleTv == null) {
        break missingId;
      }

      id = R.id.separator;
      LocoSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.upload_time_tv;
      LocoTextView uploadTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTimeTv == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException rather than
      // the missing-view error.
      return new ViewAttachmentBinding((ConstraintLayout) rootView, attachmentDeleteIv,
          attachmentThumbIv, attachmentTitleTv, separator, uploadTimeTv);
    }
    // getResourceName turns the failed id into a readable name, such as one ending in id/separator
    // when only the separator is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
