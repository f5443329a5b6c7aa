/*
 * Holds a reference to a continue button and the LinearLayout that contains it. bind finds the
 * button by id and uses the root itself as the container, so rootView and stickButtonViewContainer
 * are the same object. A root that is not a LinearLayout fails the cast with ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class ContinueButtonBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocoButton continueButton;

  @NonNull
  public final LinearLayout stickButtonViewContainer;

  private ContinueButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LocoButton continueButton,
      @NonNull LinearLayout stickButtonViewContainer) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.stickButtonViewContainer = stickButtonViewContainer;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContinueButtonBinding bind(@NonNull View rootView) {
    // A missing continue button ends in the exception below.
    int id;
    missingId: {
      id = R.id.continue_button;
      LocoButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Taken from the root rather than looked up by id, so no lookup can fail for it.
      LinearLayout stickButtonViewContainer = (LinearLayout) rootView;

      return new ContinueButtonBinding((LinearLayout) rootView, continueButton,
          stickButtonViewContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
