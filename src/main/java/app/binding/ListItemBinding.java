/*
 * Binds an existing view tree rooted in a ConstraintLayout to typed fields for four child views:
 * two LocoImageViews and two LocoTextViews. There is no inflate method here, so callers must
 * already hold the view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class ListItemBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoImageView arrowBtnIv;

  @NonNull
  public final LocoTextView descriptionTv;

  @NonNull
  public final LocoImageView iconIv;

  @NonNull
  public final LocoTextView titleTv;

  private ListItemBinding(@NonNull ConstraintLayout rootView, @NonNull LocoImageView arrowBtnIv,
      @NonNull LocoTextView descriptionTv, @NonNull LocoImageView iconIv,
      @NonNull LocoTextView titleTv) {
    this.rootView = rootView;
    this.arrowBtnIv = arrowBtnIv;
    this.descriptionTv = descriptionTv;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a miss reports its resource name.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first miss, so only the earliest missing id
      // is reported even when several are absent.
      id = R.id.arrow_btn_iv;
      LocoImageView arrowBtnIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowBtnIv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      LocoTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      LocoImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast only after every lookup has passed, so a root of the wrong type gets
      // through the checks and then throws ClassCastException here.
      return new ListItemBinding((ConstraintLayout) rootView, arrowBtnIv, descriptionTv, iconIv,
          titleTv);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
