/*
 * Binds the add-consigner form layout to typed fields. These are name, email, password and
 * confirm-password inputs, each paired with its input layout, two show-password icons, a submit
 * button, and two included layouts wrapped in their own binding classes. inflate builds the tree
 * and hands its root to bind. bind finds each view below the root in a fixed order and wraps the
 * two included roots through their bindings' bind methods. It then either returns the filled
 * object or throws, naming the first missing id.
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

public final class FragmentAddConsignerBinding {
  /**
   * Private root of the form, exposed through getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoButton addConsignerButton;

  @NonNull
  public final LocoTextInputEditText confirmPasswordEt;

  @NonNull
  public final LocoTextInputLayout confirmPasswordTil;

  @NonNull
  public final LocoTextInputEditText consignerEmailEt;

  @NonNull
  public final LocoTextInputLayout consignerEmailTil;

  @NonNull
  public final LocoTextInputEditText consignerNameEt;

  @NonNull
  public final LocoTextInputLayout consignerNameTil;

  /**
   * Holds a binding for the included phone-number layout rather than the raw view, so its child
   * views are reached through this object.
   */
  @NonNull
  public final WidgetPhoneNumberBinding consignerPhoneNoLayout;

  @NonNull
  public final LocoTextInputEditText passwordEt;

  @NonNull
  public final LocoTextInputLayout passwordTil;

  /**
   * Likewise a binding over the included loader layout, not the view itself.
   */
  @NonNull
  public final ViewLoaderBinding progressView;

  @NonNull
  public final ImageView showConfirmPasswordIv;

  @NonNull
  public final ImageView showPasswordIv;

  /**
   * Private, so only bind creates instances, and it does so only after every lookup has returned
   * non-null.
   */
  private FragmentAddConsignerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton addConsignerButton,
      @NonNull LocoTextInputEditText confirmPasswordEt,
      @NonNull LocoTextInputLayout confirmPasswordTil,
      @NonNull LocoTextInputEditText consignerEmailEt,
      @NonNull LocoTextInputLayout consignerEmailTil,
      @NonNull LocoTextInputEditText consignerNameEt,
      @NonNull LocoTextInputLayout consignerNameTil,
      @NonNull WidgetPhoneNumberBinding consignerPhoneNoLayout,
      @NonNull LocoTextInputEditText passwordEt,
      @NonNull LocoTextInputLayout passwordTil,
      @NonNull ViewLoaderBinding progressView,
      @NonNull ImageView showConfirmPasswordIv,
      @NonNull ImageView showPasswordIv) {
    this.rootView = rootView;
    this.addConsignerButton = addConsignerButton;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordTil = confirmPasswordTil;
    this.consignerEmailEt = consignerEmailEt;
    this.consignerEmailTil = consignerEmailTil;
    this.consignerNameEt = consignerNameEt;
    this.consignerNameTil = consignerNameTil;
    this.consignerPhoneNoLayout = consignerPhoneNoLayout;
    this.passwordEt = passwordEt;
    this.passwordTil = passwordTil;
    this.progressView = progressView;
    this.showConfirmPasswordIv = showConfirmPasswordIv;
    this.showPasswordIv = showPasswordIv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params until the caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentAddConsignerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddConsignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the form's root instead of the parent, which is
    // the view bind must receive. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_consigner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddConsignerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Views are looked up in declaration order, and a gap stops the search at once. For example,
    // if both the email input and the password icon are absent, the message names
    // consigner_email_et.
    missingId: {
      id = R.id.add_consigner_button;
      LocoButton addConsignerButton = ViewBindings.findChildViewById(rootView, id);
      if (addConsignerButton == null) {
        break missingId;
      }

      id = R.id.confirm_password_et;
      LocoTextInputEditText confirmPasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.confirm_password_til;
      LocoTextInputLayout confirmPasswordTil = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordTil == null) {
        break missingId;
      }

      id = R.id.consigner_email_et;
      LocoTextInputEditText consignerEmailEt = ViewBindings.findChildViewById(rootView, id);
      if (consignerEmailEt == null) {
        break missingId;
      }

      id = R.id.consigner_email_til;
      LocoTextInputLayout consignerEmailTil = ViewBindings.findChildViewById(rootView, id);
      if (consignerEmailTil == null) {
        break missingId;
      }

      id = R.id.consigner_name_et;
      LocoTextInputEditText consignerNameEt = ViewBindings.findChildViewById(rootView, id);
      if (consignerNameEt == null) {
        break missingId;
      }

      id = R.id.consigner_name_til;
      LocoTextInputLayout consignerNameTil = ViewBindings.findChildViewById(rootView, id);
      if (consignerNameTil == null) {
        break missingId;
      }

      id = R.id.consigner_phone_no_layout;
      // Fetched as a plain View because this id marks the root of an included layout. The wrapping
      // binding is built from that view on the next line.
      View consignerPhoneNoLayout = ViewBindings.findChildViewById(rootView, id);
      if (consignerPhoneNoLayout == null) {
        break missingId;
      }
      // The nested bind runs immediately, before the later lookups. Its work is therefore done
      // even when a later view turns out to be missing and the outer call throws.
      WidgetPhoneNumberBinding binding_consignerPhoneNoLayout = WidgetPhoneNumberBinding.bind(consignerPhoneNoLayout);

      id = R.id.password_et;
      LocoTextInputEditText passwordEt = ViewBindings.findChildViewById(rootView, id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_til;
      LocoTextInputLayout passwordTil = ViewBindings.findChildViewById(rootView, id);
      if (passwordTil == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The loader include follows the same pattern: the constructor receives
      // binding_progressView, not this raw view.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ViewLoaderBinding binding_progressView = ViewLoaderBinding.bind(progressView);

      id = R.id.show_confirm_password_iv;
      ImageView showConfirmPasswordIv = ViewBindings.findChildViewById(rootView, id);
      if (showConfirmPasswordIv == null) {
        break missingId;
      }

      id = R.id.show_password_iv;
      ImageView showPasswordIv = ViewBindings.findChildViewById(rootView, id);
      if (showPasswordIv == null) {
        break missingId;
      }

      return new FragmentAddConsignerBinding((ConstraintLayout) rootView, addConsignerButton,
          confirmPasswordEt, confirmPasswordTil, consignerEmailEt, consignerEmailTil,
          consignerNameEt, consignerNameTil, binding_consignerPhoneNoLayout, passwordEt,
          passwordTil, binding_progressView, showConfirmPasswordIv, showPasswordIv);
    }
    // Converts the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
