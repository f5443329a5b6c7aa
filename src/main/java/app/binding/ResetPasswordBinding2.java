/*
 * Gives typed access to the views of the R.layout.fragment_reset_password tree, whose root is a
 * ConstraintLayout. The tree includes text input layouts with their edit texts, image views,
 * buttons, a loading indicator and an included layout. inflate builds the tree and passes its root
 * to bind. bind checks each required id in a fixed order and throws NullPointerException naming
 * the first one it cannot find. The included layout is checked in two stages: its root here, and
 * its inner views through PasswordRulesBinding.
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
import com.ixlevio.common.widget.LocoBrandColorImageView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class ResetPasswordBinding2 {
  /**
   * The same object passed to bind, cast to ConstraintLayout; reached by callers only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrowIv;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final LocoButton buttonSave;

  /**
   * This layout and the edit text below are bound through separate ids, confirm_new_password and
   * confirm_password, so each must stay in the layout on its own.
   */
  @NonNull
  public final LocoTextInputLayout confirmNewPassword;

  @NonNull
  public final LocoTextInputEditText confirmPassword;

  @NonNull
  public final LocoBrandColorImageView forgotPasswordIcon;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final ImageView imgShowConfirmPass;

  @NonNull
  public final ImageView imgShowPass;

  /**
   * Paired with the password field the same way: new_password and password are looked up
   * independently.
   */
  @NonNull
  public final LocoTextInputLayout newPassword;

  @NonNull
  public final LocoTextInputEditText password;

  /**
   * Holds the binding of the included layout found under R.id.password_rules, not the View itself.
   */
  @NonNull
  public final PasswordRulesBinding passwordRules;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final TextView resetPwdHeading;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private ResetPasswordBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrowIv,
      @NonNull TextView buttonCancel, @NonNull LocoButton buttonSave,
      @NonNull LocoTextInputLayout confirmNewPassword,
      @NonNull LocoTextInputEditText confirmPassword,
      @NonNull LocoBrandColorImageView forgotPasswordIcon, @NonNull TextView identityText,
      @NonNull ImageView imgShowConfirmPass, @NonNull ImageView imgShowPass,
      @NonNull LocoTextInputLayout newPassword, @NonNull LocoTextInputEditText password,
      @NonNull PasswordRulesBinding passwordRules, @NonNull LoadingIndicatorView progressBar,
      @NonNull TextView resetPwdHeading) {
    this.rootView = rootView;
    this.backArrowIv = backArrowIv;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.confirmNewPassword = confirmNewPassword;
    this.confirmPassword = confirmPassword;
    this.forgotPasswordIcon = forgotPasswordIcon;
    this.identityText = identityText;
    this.imgShowConfirmPass = imgShowConfirmPass;
    this.imgShowPass = imgShowPass;
    this.newPassword = newPassword;
    this.password = password;
    this.passwordRules = passwordRules;
    this.progressBar = progressBar;
    this.resetPwdHeading = resetPwdHeading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the new root rather than the
    // parent; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    // Attaching is done by hand; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordBinding2 bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.back_arrow_iv;
      // Each lookup sets id first and stops at the first null, so when several views are absent
      // only the earliest in this order is reported.
      ImageView backArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIv == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save;
      LocoButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.confirm_new_password;
      LocoTextInputLayout confirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmNewPassword == null) {
        break missingId;
      }

      id = R.id.confirm_password;
      LocoTextInputEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (confirmPassword == null) {
        break missingId;
      }

      id = R.id.forgot_password_icon;
      LocoBrandColorImageView forgotPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordIcon == null) {
        break missingId;
      }

      id = R.id.identity_text;
      TextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.img_show_confirm_pass;
      ImageView imgShowConfirmPass = ViewBindings.findChildViewById(rootView, id);
      if (imgShowConfirmPass == null) {
        break missingId;
      }

      id = R.id.img_show_pass;
      ImageView imgShowPass = ViewBindings.findChildViewById(rootView, id);
      if (imgShowPass == null) {
        break missingId;
      }

      id = R.id.new_password;
      LocoTextInputLayout newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.password;
      LocoTextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_rules;
      // Looked up as a plain View because only the included layout's root id is known here; it is
      // wrapped in its binding below.
      View passwordRules = ViewBindings.findChildViewById(rootView, id);
      if (passwordRules == null) {
        break missingId;
      }
      // Views inside the rules layout are validated by PasswordRulesBinding.bind, which throws
      // independently of this method.
      PasswordRulesBinding binding_passwordRules = PasswordRulesBinding.bind(passwordRules);

      // Reached only after the included layout has bound, so a problem inside it shows up before
      // progress_bar is looked up.
      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.reset_pwd_heading;
      TextView resetPwdHeading = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdHeading == null) {
        break missingId;
      }

      // The cast expects a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all lookups have passed.
      return new ResetPasswordBinding2((ConstraintLayout) rootView, backArrowIv, buttonCancel,
          buttonSave, confirmNewPassword, confirmPassword, forgotPasswordIcon, identityText,
          imgShowConfirmPass, imgShowPass, newPassword, password, binding_passwordRules,
          progressBar, resetPwdHeading);
    }
    // If button_save is absent, the message names "<package>:id/button_save", even when later
    // views such as password are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
