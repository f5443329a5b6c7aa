/*
 * Gives typed access to the views of the fragment_add_user layout: name, email, password and
 * confirm-password inputs with their layouts, two image views, an add button, and two included
 * sub-layouts exposed as their own bindings. The inflate overloads create the view tree without
 * attaching it, attach it themselves when asked, and then pass it to bind. bind resolves every
 * child by id and builds the object through the private constructor. It stops at the first id it
 * cannot find and throws, so an instance exists only when all thirteen children were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class AddUserBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoButton addUserButton;

  @NonNull
  public final LocoTextInputEditText confirmPasswordEt;

  @NonNull
  public final LocoTextInputLayout confirmPasswordTil;

  @NonNull
  public final LocoTextInputEditText passwordEt;

  @NonNull
  public final LocoTextInputLayout passwordTil;

  /**
   * Binding for the included progress_view sub-layout, built by ViewLoaderBinding.bind from the
   * child found under that id rather than kept as the raw view.
   */
  @NonNull
  public final ViewLoaderBinding progressView;

  @NonNull
  public final ImageView showConfirmPasswordIv;

  @NonNull
  public final ImageView showPasswordIv;

  @NonNull
  public final LocoTextInputEditText userEmailEt;

  @NonNull
  public final LocoTextInputLayout userEmailTil;

  @NonNull
  public final LocoTextInputEditText userNameEt;

  @NonNull
  public final LocoTextInputLayout userNameTil;

  /**
   * Also a nested binding, built from the child with id user_phone_no_layout.
   */
  @NonNull
  public final WidgetPhoneNumberBinding userPhoneNoLayout;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the arguments is null.
   */
  private AddUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton addUserButton, @NonNull LocoTextInputEditText confirmPasswordEt,
      @NonNull LocoTextInputLayout confirmPasswordTil, @NonNull LocoTextInputEditText passwordEt,
      @NonNull LocoTextInputLayout passwordTil, @NonNull ViewLoaderBinding progressView,
      @NonNull ImageView showConfirmPasswordIv, @NonNull ImageView showPasswordIv,
      @NonNull LocoTextInputEditText userEmailEt, @NonNull LocoTextInputLayout userEmailTil,
      @NonNull LocoTextInputEditText userNameEt, @NonNull LocoTextInputLayout userNameTil,
      @NonNull WidgetPhoneNumberBinding userPhoneNoLayout) {
    this.rootView = rootView;
    this.addUserButton = addUserButton;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordTil = confirmPasswordTil;
    this.passwordEt = passwordEt;
    this.passwordTil = passwordTil;
    this.progressView = progressView;
    this.showConfirmPasswordIv = showConfirmPasswordIv;
    this.showPasswordIv = showPasswordIv;
    this.userEmailEt = userEmailEt;
    this.userEmailTil = userEmailTil;
    this.userNameEt = userNameEt;
    this.userNameTil = userNameTil;
    this.userPhoneNoLayout = userPhoneNoLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view; the explicit addView below does the attaching. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddUserBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break out of the labelled block
    // leaves it naming exactly the view that was missing.
    int id;
    // Each lookup breaks out of this block on null; reaching the return at its end means every
    // view was found, in the order the fields are declared.
    missingId: {
      id = R.id.add_user_button;
      LocoButton addUserButton = (LocoButton) ViewBindings.findChildViewById(rootView, id);
      if (addUserButton == null) {
        break missingId;
      }

      id = R.id.confirm_password_et;
      LocoTextInputEditText confirmPasswordEt = (LocoTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.confirm_password_til;
      LocoTextInputLayout confirmPasswordTil = (LocoTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTil == null) {
        break missingId;
      }

      id = R.id.password_et;
      LocoTextInputEditText passwordEt = (LocoTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_til;
      LocoTextInputLayout passwordTil = (LocoTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (passwordTil == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The included layout is bound only after its container view is confirmed present, and its
      // own bind may throw in turn if its inner views are missing.
      ViewLoaderBinding binding_progressView = ViewLoaderBinding.bind(progressView);

      id = R.id.show_confirm_password_iv;
      ImageView showConfirmPasswordIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showConfirmPasswordIv == null) {
        break missingId;
      }

      id = R.id.show_password_iv;
      ImageView showPasswordIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (showPasswordIv == null) {
        break missingId;
      }

      id = R.id.user_email_et;
      LocoTextInputEditText userEmailEt = (LocoTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (userEmailEt == null) {
        break missingId;
      }

      id = R.id.user_email_til;
      LocoTextInputLayout userEmailTil = (LocoTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (userEmailTil == null) {
        break missingId;
      }

      id = R.id.user_name_et;
      LocoTextInputEditText userNameEt = (LocoTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (userNameEt == null) {
        break missingId;
      }

      id = R.id.user_name_til;
      LocoTextInputLayout userNameTil = (LocoTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (userNameTil == null) {
        break missingId;
      }

      id = R.id.user_phone_no_layout;
      View userPhoneNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userPhoneNoLayout == null) {
        break missingId;
      }
      WidgetPhoneNumberBinding binding_userPhoneNoLayout = WidgetPhoneNumberBinding.bind(userPhoneNoLayout);

      return new AddUserBinding((ConstraintLayout) rootView, addUserButton, confirmPasswordEt,
          confirmPasswordTil, passwordEt, passwordTil, binding_progressView, showConfirmPasswordIv,
          showPasswordIv, userEmailEt, userEmailTil, userNameEt, userNameTil,
          binding_userPhoneNoLayout);
    }
    // Example: if confirm_password_et is absent, the block breaks right after that lookup with id
    // still set to R.id.confirm_password_et. getResourceName turns that id into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
