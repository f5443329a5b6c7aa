/*
 * Holds typed references to an email entry block: an edit icon, a text input layout, its edit text
 * and an invalid-email message. bind looks up the four children by id in a fixed order and passes
 * them, with the ConstraintLayout root, to the private constructor. There is no inflate method, so
 * the caller must supply an inflated view. tvInvalidEmail holds the same object as
 * invalidEmailText.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class EmailInputBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final LocoTextInputLayout emailInputLayout;

  /**
   * Found under R.id.input_username, although its neighbours use email ids.
   */
  @NonNull
  public final LocoTextInputEditText usernameInput;

  @NonNull
  public final TextView invalidEmailText;

  /** The same view under its id's name. */
  public final TextView tvInvalidEmail;

  /**
   * Only bind calls this, after it has checked every argument for null.
   */
  private EmailInputBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView editImage,
      @NonNull LocoTextInputLayout emailInputLayout, @NonNull LocoTextInputEditText usernameInput,
      @NonNull TextView invalidEmailText) {
    this.rootView = rootView;
    this.editImage = editImage;
    this.emailInputLayout = emailInputLayout;
    this.usernameInput = usernameInput;
    this.invalidEmailText = invalidEmailText;
    this.tvInvalidEmail = invalidEmailText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailInputBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.edit_image;
      ImageView editImage = ViewBindings.findChildViewById(rootView, id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      LocoTextInputLayout emailInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailInputLayout == null) {
        break missingId;
      }

      id = R.id.input_username;
      LocoTextInputEditText usernameInput = ViewBindings.findChildViewById(rootView, id);
      if (usernameInput == null) {
        break missingId;
      }

      id = R.id.tv_invalid_email;
      TextView invalidEmailText = ViewBindings.findChildViewById(rootView, id);
      if (invalidEmailText == null) {
        break missingId;
      }

      return new EmailInputBinding((ConstraintLayout) rootView, editImage, emailInputLayout,
          usernameInput, invalidEmailText);
    }
    // If both the layout and the edit text are absent, only input_layout_email is reported,
    // because lookup stops at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
