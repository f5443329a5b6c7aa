/*
 * Wraps the fragment_change_password layout. inflate builds it and hands the root to bind, which
 * checks fourteen child ids in a fixed order and throws on the first one that is absent. Each of
 * the three password inputs comes as a text input layout plus an edit text, and each has its own
 * show-icon image. The included password_rules layout is held as a nested PasswordRulesBinding.
 * Six of the views are also exposed under a second field that points at the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class FragmentChangePasswordBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final LocoButton saveButton;

  @NonNull
  public final LocoTextInputLayout confirmNewPasswordLayout;

  @NonNull
  public final LocoTextInputEditText confirmPasswordEdit;

  /** The same view under its id's name. */
  public final LocoTextInputEditText confirmPassword;

  @NonNull
  public final LocoTextInputEditText currentPasswordEdit;

  /** The same view under its id's name. */
  public final LocoTextInputEditText currPassword;

  @NonNull
  public final LocoTextInputLayout currentPasswordLayout;

  @NonNull
  public final LocoBrandColorTextView forgotPassword;

  @NonNull
  public final ImageView showConfirmPassIcon;

  /** The same view under its id's name. */
  public final ImageView imgShowConfirmPass;

  @NonNull
  public final ImageView showCurrentPassIcon;

  /** The same view under its id's name. */
  public final ImageView imgShowCurrentPass;

  @NonNull
  public final ImageView showPasswordIcon;

  /** The same view under its id's name. */
  public final ImageView imgShowPassword;

  @NonNull
  public final LocoTextInputLayout newPasswordLayout;

  @NonNull
  public final LocoTextInputEditText passwordEdit;

  /** The same view under its id's name. */
  public final LocoTextInputEditText password;

  @NonNull
  public final PasswordRulesBinding passwordRules;

  @NonNull
  public final LoadingIndicatorView progressBar;

  private FragmentChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull LocoButton saveButton,
      @NonNull LocoTextInputLayout confirmNewPasswordLayout,
      @NonNull LocoTextInputEditText confirmPasswordEdit,
      @NonNull LocoTextInputEditText currentPasswordEdit,
      @NonNull LocoTextInputLayout currentPasswordLayout,
      @NonNull LocoBrandColorTextView forgotPassword, @NonNull ImageView showConfirmPassIcon,
      @NonNull ImageView showCurrentPassIcon, @NonNull ImageView showPasswordIcon,
      @NonNull LocoTextInputLayout newPasswordLayout,
      @NonNull LocoTextInputEditText passwordEdit, @NonNull PasswordRulesBinding passwordRules,
      @NonNull LoadingIndicatorView progressBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.confirmNewPasswordLayout = confirmNewPasswordLayout;
    this.confirmPasswordEdit = confirmPasswordEdit;
    // Alias fields carry no @NonNull, yet each is assigned the very argument stored in its
    // annotated partner, so the two names always refer to one non-null view.
    this.confirmPassword = confirmPasswordEdit;
    this.currentPasswordEdit = currentPasswordEdit;
    this.currPassword = currentPasswordEdit;
    this.currentPasswordLayout = currentPasswordLayout;
    this.forgotPassword = forgotPassword;
    this.showConfirmPassIcon = showConfirmPassIcon;
    this.imgShowConfirmPass = showConfirmPassIcon;
    this.showCurrentPassIcon = showCurrentPassIcon;
    this.imgShowCurrentPass = showCurrentPassIcon;
    this.showPasswordIcon = showPasswordIcon;
    this.imgShowPassword = showPasswordIcon;
    this.newPasswordLayout = newPasswordLayout;
    this.passwordEdit = passwordEdit;
    this.password = passwordEdit;
    this.passwordRules = passwordRules;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false because inflating with attach true would return the parent rather
    // than the layout root; when attachToParent is set, the root is added by hand, so bind still
    // gets the layout root.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is updated before each lookup, so when a break leaves the block it always names the
      // view that was being searched for.
      id = R.id.button_cancel;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.button_save;
      LocoButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.confirm_new_password;
      LocoTextInputLayout confirmNewPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      LocoTextInputEditText confirmPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEdit == null) {
        break missingId;
      }

      // curr_password is the edit text and current_password, looked up next, is its input layout;
      // the same split holds for password with new_password and for confirm_password with
      // confirm_new_password.
      id = R.id.curr_password;
      LocoTextInputEditText currentPasswordEdit = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordEdit == null) {
        break missingId;
      }

      id = R.id.current_password;
      LocoTextInputLayout currentPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordLayout == null) {
        break missingId;
      }

      id = R.id.forgot_password;
      LocoBrandColorTextView forgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (forgotPassword == null) {
        break missingId;
      }

      id = R.id.img_show_confirm_pass;
      ImageView showConfirmPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (showConfirmPassIcon == null) {
        break missingId;
      }

      id = R.id.img_show_current_pass;
      ImageView showCurrentPassIcon = ViewBindings.findChildViewById(rootView, id);
      if (showCurrentPassIcon == null) {
        break missingId;
      }

      id = R.id.img_show_password;
      ImageView showPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordIcon == null) {
        break missingId;
      }

      id = R.id.new_password;
      LocoTextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.password;
      LocoTextInputEditText passwordEdit = ViewBindings.findChildViewById(rootView, id);
      if (passwordEdit == null) {
        break missingId;
      }

      id = R.id.password_rules;
      // Found as a plain View because it is turned into a PasswordRulesBinding just below rather
      // than stored as a view.
      View passwordRules = ViewBindings.findChildViewById(rootView, id);
      if (passwordRules == null) {
        break missingId;
      }
      // Binds the included layout right away, so a child missing inside it throws from
      // PasswordRulesBinding before progress_bar is checked.
      PasswordRulesBinding binding_passwordRules = PasswordRulesBinding.bind(passwordRules);

      id = R.id.progress_bar;
      // progress_bar is checked last, so a layout missing both it and an earlier id reports only
      // the earlier one.
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, and only after all fourteen lookups have succeeded.
      return new FragmentChangePasswordBinding((ConstraintLayout) rootView, cancelButton,
          saveButton, confirmNewPasswordLayout, confirmPasswordEdit, currentPasswordEdit,
          currentPasswordLayout, forgotPassword, showConfirmPassIcon, showCurrentPassIcon,
          showPasswordIcon, newPasswordLayout, passwordEdit, binding_passwordRules, progressBar);
    }
    // If every view exists except forgot_password, the block breaks with id still equal to
    // R.id.forgot_password, and the message names that entry as package:id/forgot_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
