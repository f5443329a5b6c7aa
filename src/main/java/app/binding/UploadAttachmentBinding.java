/*
 * Binds an attachment-upload layout. inflate creates the tree, optionally attaches it, and hands
 * the root to bind. bind finds six required children by id and returns the holder, or throws
 * naming the first missing id. The description view is reachable under two field names, both set
 * from one argument.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class UploadAttachmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView attachmentHeading;

  @NonNull
  public final LocoTextView attachmentOptional;

  /**
   * Unlike its neighbours, this title is a LocoBrandColorTextView, and the cast in bind must agree
   * with the layout.
   */
  @NonNull
  public final LocoBrandColorTextView attachmentsTitle;

  @NonNull
  public final LocoTextView descriptionView;

  /** The same view under its id's name. */
  public final LocoTextView descriptionTv;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final LinearLayoutCompat uploadLayout;

  /**
   * Private; bind is the only caller and passes only views that passed their null checks.
   */
  private UploadAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView attachmentHeading, @NonNull LocoTextView attachmentOptional,
      @NonNull LocoBrandColorTextView attachmentsTitle, @NonNull LocoTextView descriptionView,
      @NonNull RecyclerView attachmentsList, @NonNull LinearLayoutCompat uploadLayout) {
    this.rootView = rootView;
    this.attachmentHeading = attachmentHeading;
    this.attachmentOptional = attachmentOptional;
    this.attachmentsTitle = attachmentsTitle;
    this.descriptionView = descriptionView;
    // descriptionTv and descriptionView are one object, so code may use either name.
    this.descriptionTv = descriptionView;
    this.attachmentsList = attachmentsList;
    this.uploadLayout = uploadLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UploadAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the new root for bind; attachment, if wanted, follows by hand, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_upload_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UploadAttachmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order attachment_heading_tv, attachment_optional_tv, attachments_title_tv,
    // description_tv, rv_attachments, upload_attachment_llc fixes which id is reported when
    // several views are absent.
    missingId: {
      id = R.id.attachment_heading_tv;
      LocoTextView attachmentHeading = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentHeading == null) {
        break missingId;
      }

      id = R.id.attachment_optional_tv;
      LocoTextView attachmentOptional = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentOptional == null) {
        break missingId;
      }

      id = R.id.attachments_title_tv;
      // If the view under attachments_title_tv is of another class, this cast throws
      // ClassCastException instead of reaching the break.
      LocoBrandColorTextView attachmentsTitle = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentsTitle == null) {
        break missingId;
      }

      id = R.id.description_tv;
      LocoTextView descriptionView = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.rv_attachments;
      RecyclerView attachmentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.upload_attachment_llc;
      LinearLayoutCompat uploadLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (uploadLayout == null) {
        break missingId;
      }

      // The root cast is not checked and throws ClassCastException when the root is not a
      // ConstraintLayout.
      return new UploadAttachmentBinding((ConstraintLayout) rootView, attachmentHeading,
          attachmentOptional, attachmentsTitle, descriptionView, attachmentsList, uploadLayout);
    }
    // Converts the id left in place by the break into a name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
