/*
 * Binds the fragment_forgot_password layout, exposing thirteen typed children: buttons, image
 * views, text views, a text input with its layout, two plain views, a card, a loading indicator
 * and a nested phone-number binding. The one inflate overload takes the parent and attach flag,
 * inflates the tree and passes the root to bind. bind resolves every child in a fixed order and
 * constructs the holder only when none is missing; otherwise it throws, naming the first missing
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.common.widget.LocoBrandColorImageView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class FragmentForgotPasswordBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrowIv;

  @NonNull
  public final LocoPrimaryButton buttonContinue;

  @NonNull
  public final LocoTextInputEditText etEmail;

  @NonNull
  public final LocoBrandColorImageView forgotPasswordIcon;

  @NonNull
  public final TextView forgotPwdHeading;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final LocoTextInputLayout inputLayout;

  /**
   * Typed only as View, so callers get no widget-specific methods; the only requirement bind
   * places on it is that it exists.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final CardView orCard;

  /**
   * A nested binding, not a view: bind finds the phone_layout child and wraps it with
   * WidgetPhoneNumberBinding.bind.
   */
  @NonNull
  public final WidgetPhoneNumberBinding phoneLayout;

  @NonNull
  public final LocoSecondaryButton proceedWithOther;

  @NonNull
  public final LoadingIndicatorView progressBar;

  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backArrowIv, @NonNull LocoPrimaryButton buttonContinue,
      @NonNull LocoTextInputEditText etEmail, @NonNull LocoBrandColorImageView forgotPasswordIcon,
      @NonNull TextView forgotPwdHeading, @NonNull TextView identityText,
      @NonNull LocoTextInputLayout inputLayout, @NonNull View line1, @NonNull View line2,
      @NonNull CardView orCard, @NonNull WidgetPhoneNumberBinding phoneLayout,
      @NonNull LocoSecondaryButton proceedWithOther, @NonNull LoadingIndicatorView progressBar) {
    this.rootView = rootView;
    this.backArrowIv = backArrowIv;
    this.buttonContinue = buttonContinue;
    this.etEmail = etEmail;
    this.forgotPasswordIcon = forgotPasswordIcon;
    this.forgotPwdHeading = forgotPwdHeading;
    this.identityText = identityText;
    this.inputLayout = inputLayout;
    this.line1 = line1;
    this.line2 = line2;
    this.orCard = orCard;
    this.phoneLayout = phoneLayout;
    this.proceedWithOther = proceedWithOther;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Must not attach here, because with attachToRoot true the inflater would return parent and
    // bind would search the wrong tree. parent still sets the root's layout params, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Thirteen lookups run top to bottom, and the first null triggers a break with id still naming
    // that view. If, say, et_email and progress_bar are both absent, the block stops at et_email,
    // third in order, and progress_bar is never checked.
    missingId: {
      id = R.id.back_arrow_iv;
      ImageView backArrowIv = ViewBindings.findChildViewById(rootView, id);
      if (backArrowIv == null) {
        break missingId;
      }

      id = R.id.button_continue;
      LocoPrimaryButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.et_email;
      LocoTextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.forgot_password_icon;
      LocoBrandColorImageView forgotPasswordIcon = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordIcon == null) {
        break missingId;
      }

      id = R.id.forgot_pwd_heading;
      TextView forgotPwdHeading = ViewBindings.findChildViewById(rootView, id);
      if (forgotPwdHeading == null) {
        break missingId;
      }

      id = R.id.identity_text;
      TextView identityText = ViewBindings.findChildViewById(rootView, id);
      if (identityText == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LocoTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.or_card;
      CardView orCard = ViewBindings.findChildViewById(rootView, id);
      if (orCard == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      // Fetched as a plain View, because only the nested binding built from it is stored in the
      // holder.
      View phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }
      // Called only after the null check, so it never sees null; whatever it throws escapes this
      // bind unchanged.
      WidgetPhoneNumberBinding binding_phoneLayout = WidgetPhoneNumberBinding.bind(phoneLayout);

      id = R.id.proceed_with_other;
      LocoSecondaryButton proceedWithOther = ViewBindings.findChildViewById(rootView, id);
      if (proceedWithOther == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All thirteen children were found. The root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, backArrowIv,
          buttonContinue, etEmail, forgotPasswordIcon, forgotPwdHeading, identityText, inputLayout,
          line1, line2, orCard, binding_phoneLayout, proceedWithOther, progressBar);
    }
    // Only reachable through a break; getResourceName turns the numeric id into its name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
