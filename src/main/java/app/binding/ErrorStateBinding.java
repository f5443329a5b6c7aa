/*
 * Binds an already inflated error-state view, whose root must be a ConstraintLayout, to typed
 * fields for its description, icon and title. bind checks the three children in a fixed order and
 * stops at the first missing one, so the exception names only that id even when several are
 * absent. No inflate method exists, so the caller always supplies the view.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ErrorStateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView descriptionText;

  @NonNull
  public final LocoImageView errorIcon;

  @NonNull
  public final LocoTextView titleText;

  private ErrorStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView descriptionText, @NonNull LocoImageView errorIcon,
      @NonNull LocoTextView titleText) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.errorIcon = errorIcon;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorStateBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.error_description_tv;
      LocoTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.error_iv;
      LocoImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.error_title_tv;
      LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a root of another type fails
      // with ClassCastException rather than the missing-view message.
      return new ErrorStateBinding((ConstraintLayout) rootView, descriptionText, errorIcon,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
