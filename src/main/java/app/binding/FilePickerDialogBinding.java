/*
 * Collects the views of the dialog_file_picker layout so a caller can reach the camera, gallery
 * and file-browse rows, their icons and labels, the heading and the card without repeated lookups.
 * inflate creates the tree and passes its root to bind. bind finds eleven ids under the
 * ConstraintLayout root in order and either returns a fully filled instance or throws a
 * NullPointerException naming the first id it cannot find. The card and two of the row layouts are
 * also published under a second field name that points to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorImageView;

public final class FilePickerDialogBinding {
  private final ConstraintLayout rootView;

  public final LocoBrandColorImageView cameraIcon;

  public final LinearLayout cameraLayout;

  public final LocoTextView cameraText;

  /**
   * Found by the id dialog_card_layout. dialogCardLayout holds the same reference, so either field
   * reaches the same card.
   */
  public final LocoConstraintLayoutCard dialogCard;

  /** The same view under its id's name. */
  public final LocoConstraintLayoutCard dialogCardLayout;

  public final LocoTextView dialogHeadingText;

  public final LocoBrandColorImageView fileBrowseIcon;

  public final LocoTextView fileBrowseText;

  /**
   * Shares its object with fileLl. cameraLayout has no second field, so camera_ll is reachable
   * only through cameraLayout.
   */
  public final LinearLayout fileLayout;

  /** The same view under its id's name. */
  public final LinearLayout fileLl;

  public final LocoBrandColorImageView galleryIcon;

  public final LinearLayout galleryLayout;

  /** The same view under its id's name. */
  public final LinearLayout galleryLl;

  public final LocoTextView galleryText;

  /**
   * Takes eleven view parameters but fills fourteen public fields, because three aliases reuse
   * dialogCard, fileLayout and galleryLayout.
   */
  private FilePickerDialogBinding(ConstraintLayout rootView,
      LocoBrandColorImageView cameraIcon, LinearLayout cameraLayout,
      LocoTextView cameraText, LocoConstraintLayoutCard dialogCard,
      LocoTextView dialogHeadingText, LocoBrandColorImageView fileBrowseIcon,
      LocoTextView fileBrowseText, LinearLayout fileLayout,
      LocoBrandColorImageView galleryIcon, LinearLayout galleryLayout,
      LocoTextView galleryText) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.cameraLayout = cameraLayout;
    this.cameraText = cameraText;
    this.dialogCard = dialogCard;
    this.dialogCardLayout = dialogCard;
    this.dialogHeadingText = dialogHeadingText;
    this.fileBrowseIcon = fileBrowseIcon;
    this.fileBrowseText = fileBrowseText;
    this.fileLayout = fileLayout;
    this.fileLl = fileLayout;
    this.galleryIcon = galleryIcon;
    this.galleryLayout = galleryLayout;
    this.galleryLl = galleryLayout;
    this.galleryText = galleryText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching; the caller places getRoot into a
   * container itself.
   */
  public static FilePickerDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FilePickerDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value equal to the layout root. addView then
    // attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_file_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FilePickerDialogBinding bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.camera_iv;
      // Lookups run from camera_iv to gallery_tv in this order. With both camera_tv and gallery_iv
      // absent, the message names camera_tv.
      LocoBrandColorImageView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
        break missingId;
      }

      id = R.id.camera_ll;
      LinearLayout cameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayout == null) {
        break missingId;
      }

      id = R.id.camera_tv;
      LocoTextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.dialog_card_layout;
      LocoConstraintLayoutCard dialogCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogCard == null) {
        break missingId;
      }

      id = R.id.dialog_heading_tv;
      LocoTextView dialogHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (dialogHeadingText == null) {
        break missingId;
      }

      id = R.id.file_browse_iv;
      LocoBrandColorImageView fileBrowseIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileBrowseIcon == null) {
        break missingId;
      }

      id = R.id.file_browse_tv;
      LocoTextView fileBrowseText = ViewBindings.findChildViewById(rootView, id);
      if (fileBrowseText == null) {
        break missingId;
      }

      id = R.id.file_ll;
      LinearLayout fileLayout = ViewBindings.findChildViewById(rootView, id);
      if (fileLayout == null) {
        break missingId;
      }

      id = R.id.gallery_iv;
      LocoBrandColorImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.gallery_ll;
      LinearLayout galleryLayout = ViewBindings.findChildViewById(rootView, id);
      if (galleryLayout == null) {
        break missingId;
      }

      id = R.id.gallery_tv;
      LocoTextView galleryText = ViewBindings.findChildViewById(rootView, id);
      if (galleryText == null) {
        break missingId;
      }

      // The missing-view checks do not guard the cast of rootView to ConstraintLayout, so a root
      // of another type fails here with ClassCastException instead.
      return new FilePickerDialogBinding((ConstraintLayout) rootView, cameraIcon, cameraLayout,
          cameraText, dialogCard, dialogHeadingText, fileBrowseIcon, fileBrowseText, fileLayout,
          galleryIcon, galleryLayout, galleryText);
    }
    // Builds the message from the id that caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
