/*
 * Binds the dialog_reset_device_bottom_sheet layout into one holder with typed references to its
 * description and title texts, the dual horizontal buttons and the primary button. Both inflate
 * overloads go through bind, which resolves all four children before constructing the holder, so a
 * caller never gets a holder with a field left unset.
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
import com.ixlevio.common.newWidgets.LocoDualHorizontalButtons;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class DialogResetDeviceBottomSheetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView descriptionTv;

  @NonNull
  public final LocoDualHorizontalButtons dualHorizontalButton;

  @NonNull
  public final LocoPrimaryButton primaryButton;

  @NonNull
  public final LocoTextView titleTv;

  private DialogResetDeviceBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView descriptionTv,
      @NonNull LocoDualHorizontalButtons dualHorizontalButton,
      @NonNull LocoPrimaryButton primaryButton, @NonNull LocoTextView titleTv) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.dualHorizontalButton = dualHorizontalButton;
    this.primaryButton = primaryButton;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResetDeviceBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, which leaves the root without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResetDeviceBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the new root instead of the parent, so bind sees the
    // layout's own root. The manual addView then does the attaching and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_reset_device_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResetDeviceBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each check that fails jumps past the return. For example, a layout lacking primary_button
    // passes the first two lookups, sets id to R.id.primary_button, finds null and breaks, so that
    // id is the one reported.
    missingId: {
      id = R.id.description_tv;
      LocoTextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
        break missingId;
      }

      id = R.id.dual_horizontal_button;
      LocoDualHorizontalButtons dualHorizontalButton = ViewBindings.findChildViewById(rootView, id);
      if (dualHorizontalButton == null) {
        break missingId;
      }

      id = R.id.primary_button;
      LocoPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast fails with ClassCastException if
      // the supplied root is some other view type.
      return new DialogResetDeviceBottomSheetBinding((ConstraintLayout) rootView, descriptionTv,
          dualHorizontalButton, primaryButton, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
