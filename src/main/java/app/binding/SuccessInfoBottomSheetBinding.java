/*
 * Binds the success bottom sheet's heading, subheading and icon to typed fields on a
 * ConstraintLayout root. inflate inflates the layout unattached, adds it to the parent if asked,
 * and calls bind. bind looks up three IDs in order and throws a NullPointerException naming the
 * first one missing. Two alias fields share references with the heading fields.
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
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

/**
 * A view binding class for the layout file dialog_loco_success_info_bottom_sheet.xml.
 */
@SuppressWarnings("unused")
public final class SuccessInfoBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * headingText and headingTv hold the same LocoTextView. subHeadingText and subHeadingTv below
   * follow the same pattern.
   */
  @NonNull
  public final LocoTextView headingText;

  /** The same view under its id's name. */
  public final LocoTextView headingTv;

  @NonNull
  public final LocoTextView subHeadingText;

  /** The same view under its id's name. */
  public final LocoTextView subHeadingTv;

  @NonNull
  public final LocoImageView successIcon;

  /**
   * Each alias receives the same argument as its partner, which is why four parameters fill six
   * fields.
   */
  private SuccessInfoBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView headingText, @NonNull LocoTextView subHeadingText,
      @NonNull LocoImageView successIcon) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.headingTv = headingText;
    this.subHeadingText = subHeadingText;
    this.subHeadingTv = subHeadingText;
    this.successIcon = successIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessInfoBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_loco_success_info_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessInfoBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id records the current lookup's ID before each search, so the error path names the view that
    // failed.
    missingId: {
      id = R.id.heading_tv;
      LocoTextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.sub_heading_tv;
      LocoTextView subHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (subHeadingText == null) {
        break missingId;
      }

      // The ID is R.id.sucess_iv as it stands. A search for the field name successIcon will not
      // turn up this layout ID.
      id = R.id.sucess_iv;
      LocoImageView successIcon = ViewBindings.findChildViewById(rootView, id);
      if (successIcon == null) {
        break missingId;
      }

      return new SuccessInfoBottomSheetBinding((ConstraintLayout) rootView, headingText,
          subHeadingText, successIcon);
    }
    // Example: if sub_heading_tv is missing, the message names it, and sucess_iv is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
