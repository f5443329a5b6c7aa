/*
 * Wraps an already-inflated contact row. bind looks up three required children of a
 * ConstraintLayout root by id and, if all are found, returns an instance holding them alongside
 * the root. The first missing child aborts the lookup with a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class ContactItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView contactNumberTv;

  /**
   * Not looked up by id: bind casts the root itself to ConstraintLayout, so this field and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout contactContainer;

  @NonNull
  public final LocoImageView iconIv;

  @NonNull
  public final LocoTextView titleTv;

  private ContactItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView contactNumberTv, @NonNull ConstraintLayout contactContainer,
      @NonNull LocoImageView iconIv, @NonNull LocoTextView titleTv) {
    this.rootView = rootView;
    this.contactNumberTv = contactNumberTv;
    this.contactContainer = contactContainer;
    this.iconIv = iconIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    missingId: {
      id = R.id.contact_number_tv;
      LocoTextView contactNumberTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (contactNumberTv == null) {
        break missingId;
      }

      // Assigning the root here leaves id untouched, so this step can never send control to the
      // missing-view report; a root that is not a ConstraintLayout throws ClassCastException
      // instead.
      ConstraintLayout contactContainer = (ConstraintLayout) rootView;

      id = R.id.icon_iv;
      LocoImageView iconIv = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new ContactItemBinding((ConstraintLayout) rootView, contactNumberTv, contactContainer,
          iconIv, titleTv);
    }
    // Reached only via break, while id still holds the last id tried. For example, a missing
    // icon_iv yields a message ending in its full name, of the form <package>:id/icon_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
