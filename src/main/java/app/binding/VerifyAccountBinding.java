/*
 * Binds the verify account screen. inflate builds the layout, and bind finds eleven required
 * children by id: a back arrow, a verify button, a PIN entry field, labels, a timer, resend texts
 * and a loading indicator. The first absent id stops bind with a NullPointerException naming it;
 * otherwise every field is set once and is final. backArrowIv and etOtp are second names for
 * backArrow and otpEntry.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoBrandColorImageView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.PinEntryEditText;

public final class VerifyAccountBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backArrow;

  /** The same view under its id's name. */
  public final ImageView backArrowIv;

  @NonNull
  public final LocoButton verifyButton;

  @NonNull
  public final PinEntryEditText otpEntry;

  /** The same view under its id's name. */
  public final PinEntryEditText etOtp;

  @NonNull
  public final LocoBrandColorImageView forgotPasswordIcon;

  @NonNull
  public final TextView identityText;

  @NonNull
  public final LinearLayoutCompat otpMessageLayout;

  @NonNull
  public final TextView otpTimer;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final TextView resendSms;

  @NonNull
  public final LocoBrandColorTextView resendText;

  @NonNull
  public final TextView verifyAccHeading;

  /**
   * Private: bind is the only caller, and it passes only views it has checked for null.
   */
  private VerifyAccountBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backArrow,
      @NonNull LocoButton verifyButton, @NonNull PinEntryEditText otpEntry,
      @NonNull LocoBrandColorImageView forgotPasswordIcon, @NonNull TextView identityText,
      @NonNull LinearLayoutCompat otpMessageLayout, @NonNull TextView otpTimer,
      @NonNull LoadingIndicatorView progressBar, @NonNull TextView resendSms,
      @NonNull LocoBrandColorTextView resendText, @NonNull TextView verifyAccHeading) {
    this.rootView = rootView;
    this.backArrow = backArrow;
    this.backArrowIv = backArrow;
    this.verifyButton = verifyButton;
    this.otpEntry = otpEntry;
    this.etOtp = otpEntry;
    this.forgotPasswordIcon = forgotPasswordIcon;
    this.identityText = identityText;
    this.otpMessageLayout = otpMessageLayout;
    this.otpTimer = otpTimer;
    this.progressBar = progressBar;
    this.resendSms = resendSms;
    this.resendText = resendText;
    this.verifyAccHeading = verifyAccHeading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts. The parent
    // still supplies layout params, and addView attaches only on request, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_verify_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyAccountBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Each failed check jumps past the return to the throw, leaving id set to the absent view's
    // id.
    missingId: {
      id = R.id.back_arrow_iv;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.button_verify;
      LocoButton verifyButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyButton == null) {
        break missingId;
      }

      // The PIN field is checked third, so if both et_otp and resend_sms are absent, the message
      // names et_otp.
      id = R.id.et_otp;
      PinEntryEditText otpEntry = ViewBindings.findChildViewById(rootView, id);
      if (otpEntry == null) {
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

      id = R.id.otp_message_ll;
      LinearLayoutCompat otpMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (otpMessageLayout == null) {
        break missingId;
      }

      id = R.id.otp_timer;
      TextView otpTimer = ViewBindings.findChildViewById(rootView, id);
      if (otpTimer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // findChildViewById returns a generic type. A view of another class under this id therefore
      // throws ClassCastException at this assignment, not the missing-id error.
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.resend_sms;
      TextView resendSms = ViewBindings.findChildViewById(rootView, id);
      if (resendSms == null) {
        break missingId;
      }

      id = R.id.resend_text;
      LocoBrandColorTextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.verify_acc_heading;
      TextView verifyAccHeading = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccHeading == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, so a wrong root type fails only after every
      // child was found.
      return new VerifyAccountBinding((ConstraintLayout) rootView, backArrow, verifyButton,
          otpEntry, forgotPasswordIcon, identityText, otpMessageLayout, otpTimer, progressBar,
          resendSms, resendText, verifyAccHeading);
    }
    // getResourceName returns package:type/entry, so the message ends with id/otp_timer, for
    // example, when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
