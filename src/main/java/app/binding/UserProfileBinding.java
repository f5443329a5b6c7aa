/*
 * Gives typed access to the views of one layout with a ConstraintLayout root. The only way in is
 * inflate, which builds the tree and calls bind. bind looks up thirty ids in a fixed order and
 * hands the results to the private constructor, which stores them in final fields. The
 * progress_layout view is wrapped in a nested ViewLoaderBinding. The red dot TextView is stored in
 * two fields that alias one object. Any absent id makes bind throw a NullPointerException naming
 * it, so a returned binding never carries a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.widget.LocoBrandColorImageView;

import androidx.viewbinding.ViewBindings;

public final class UserProfileBinding {
  /**
   * This is the layout's own root, exposed only through getRoot; the thirty looked-up views all
   * sit below it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout changePasswordLayout;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final LinearLayout fields;

  @NonNull
  public final LinearLayout heading;

  @NonNull
  public final TextView inputName;

  @NonNull
  public final TextView inputPhone;

  @NonNull
  public final TextView inputUsername;

  @NonNull
  public final LocoBrandColorImageView ivLanguage;

  @NonNull
  public final FrameLayout ivLanguageFrame;

  @NonNull
  public final LocoBrandColorImageView ivTimezone;

  @NonNull
  public final ImageView ivTimezoneArrow;

  /**
   * This is typed as plain View because bind applies no cast to it, so any view type under
   * kyc_line is accepted.
   */
  @NonNull
  public final View kycLine;

  @NonNull
  public final RelativeLayout llChangeTimezone;

  @NonNull
  public final TextView loginId;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final LinearLayout phoneNumberLayout;

  /**
   * This holds a nested binding built from the view under progress_layout, not that view itself.
   * Its inner views are reached through it.
   */
  @NonNull
  public final ViewLoaderBinding progressLayout;

  /**
   * This is filled from the view found under red_dot_langauge. The field after it is assigned the
   * same instance, so both names reach the same TextView.
   */
  @NonNull
  public final TextView redDotLanguage;

  /** The same view under its id's name. */
  public final TextView redDotLangauge;

  @NonNull
  public final LinearLayout selectIconLayout;

  @NonNull
  public final LinearLayout selectLanguage;

  @NonNull
  public final LinearLayout selectUnitLayout;

  @NonNull
  public final TextView tvChangeTimezone;

  @NonNull
  public final TextView tvUserTimezone;

  @NonNull
  public final TextView updateKycHeading;

  @NonNull
  public final LinearLayout updateKycLayout;

  @NonNull
  public final TextView verifyStatus;

  @NonNull
  public final LocoImageView verifyStatusIv;

  @NonNull
  public final TextView verifyStatusKyc;

  @NonNull
  public final LocoImageView verifyStatusPhoneIv;

  @NonNull
  public final TextView version;

  /**
   * This takes one argument per looked-up view plus the root; the red dot TextView arrives once
   * and is stored twice.
   */
  private UserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout changePasswordLayout, @NonNull TextView companyName,
      @NonNull LinearLayout fields, @NonNull LinearLayout heading, @NonNull TextView inputName,
      @NonNull TextView inputPhone, @NonNull TextView inputUsername,
      @NonNull LocoBrandColorImageView ivLanguage, @NonNull FrameLayout ivLanguageFrame,
      @NonNull LocoBrandColorImageView ivTimezone, @NonNull ImageView ivTimezoneArrow,
      @NonNull View kycLine, @NonNull RelativeLayout llChangeTimezone, @NonNull TextView loginId,
      @NonNull LinearLayout logout, @NonNull LinearLayout phoneNumberLayout,
      @NonNull ViewLoaderBinding progressLayout, @NonNull TextView redDotLanguage,
      @NonNull LinearLayout selectIconLayout, @NonNull LinearLayout selectLanguage,
      @NonNull LinearLayout selectUnitLayout, @NonNull TextView tvChangeTimezone,
      @NonNull TextView tvUserTimezone, @NonNull TextView updateKycHeading,
      @NonNull LinearLayout updateKycLayout, @NonNull TextView verifyStatus,
      @NonNull LocoImageView verifyStatusIv, @NonNull TextView verifyStatusKyc,
      @NonNull LocoImageView verifyStatusPhoneIv, @NonNull TextView version) {
    this.rootView = rootView;
    this.changePasswordLayout = changePasswordLayout;
    this.companyName = companyName;
    this.fields = fields;
    this.heading = heading;
    this.inputName = inputName;
    this.inputPhone = inputPhone;
    this.inputUsername = inputUsername;
    this.ivLanguage = ivLanguage;
    this.ivLanguageFrame = ivLanguageFrame;
    this.ivTimezone = ivTimezone;
    this.ivTimezoneArrow = ivTimezoneArrow;
    this.kycLine = kycLine;
    this.llChangeTimezone = llChangeTimezone;
    this.loginId = loginId;
    this.logout = logout;
    this.phoneNumberLayout = phoneNumberLayout;
    this.progressLayout = progressLayout;
    this.redDotLanguage = redDotLanguage;
    // This assigns the same parameter as the line above. The two fields are final, so they always
    // refer to the same object.
    this.redDotLangauge = redDotLanguage;
    this.selectIconLayout = selectIconLayout;
    this.selectLanguage = selectLanguage;
    this.selectUnitLayout = selectUnitLayout;
    this.tvChangeTimezone = tvChangeTimezone;
    this.tvUserTimezone = tvUserTimezone;
    this.updateKycHeading = updateKycHeading;
    this.updateKycLayout = updateKycLayout;
    this.verifyStatus = verifyStatus;
    this.verifyStatusIv = verifyStatusIv;
    this.verifyStatusKyc = verifyStatusKyc;
    this.verifyStatusPhoneIv = verifyStatusPhoneIv;
    this.version = version;
  }

  /**
   * This returns the ConstraintLayout that bind received, and the same one the layout was inflated
   * into.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class has this single inflate overload, so a caller that wants no parent passes null
    // and false. attachToRoot stays false so bind receives this layout's root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // Lookups stop at the first missing view, and id then names it. For example, if only
    // tv_user_timezone were absent, the twenty-two lookups before it succeed, id ends at
    // R.id.tv_user_timezone, and the exception names that id. The views after it are never
    // searched.
    missingId: {
      id = R.id.change_password_layout;
      // Every cast here is checked only at run time. A view of another type under one of these ids
      // throws ClassCastException instead of the missing-view error.
      LinearLayout changePasswordLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLayout == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.fields;
      LinearLayout fields = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }

      id = R.id.heading;
      LinearLayout heading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.input_name;
      TextView inputName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_phone;
      TextView inputPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputPhone == null) {
        break missingId;
      }

      id = R.id.input_username;
      TextView inputUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.iv_language;
      LocoBrandColorImageView ivLanguage =
          (LocoBrandColorImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.iv_language_frame;
      FrameLayout ivLanguageFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageFrame == null) {
        break missingId;
      }

      id = R.id.iv_timezone;
      LocoBrandColorImageView ivTimezone =
          (LocoBrandColorImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimezone == null) {
        break missingId;
      }

      id = R.id.iv_timezone_arrow;
      ImageView ivTimezoneArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTimezoneArrow == null) {
        break missingId;
      }

      id = R.id.kyc_line;
      // No cast is applied here, so this lookup can only fail by returning null.
      View kycLine = ViewBindings.findChildViewById(rootView, id);
      if (kycLine == null) {
        break missingId;
      }

      id = R.id.ll_change_timezone;
      RelativeLayout llChangeTimezone = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChangeTimezone == null) {
        break missingId;
      }

      id = R.id.login_id;
      TextView loginId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loginId == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      // The null check must come before the nested bind so ViewLoaderBinding.bind never receives
      // null.
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // This runs as soon as the view is found, before the lookups that follow. If one of those
      // later fails, this nested binding is built and then dropped with the exception.
      ViewLoaderBinding binding_progressLayout = ViewLoaderBinding.bind(progressLayout);

      // The id is spelled red_dot_langauge while the local is redDotLanguage. Both fields are
      // later filled from this one lookup.
      id = R.id.red_dot_langauge;
      TextView redDotLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redDotLanguage == null) {
        break missingId;
      }

      id = R.id.select_icon_layout;
      LinearLayout selectIconLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectIconLayout == null) {
        break missingId;
      }

      id = R.id.select_language;
      LinearLayout selectLanguage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectLanguage == null) {
        break missingId;
      }

      id = R.id.select_unit_layout;
      LinearLayout selectUnitLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectUnitLayout == null) {
        break missingId;
      }

      id = R.id.tv_change_timezone;
      TextView tvChangeTimezone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTimezone == null) {
        break missingId;
      }

      id = R.id.tv_user_timezone;
      TextView tvUserTimezone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserTimezone == null) {
        break missingId;
      }

      id = R.id.update_kyc_heading;
      TextView updateKycHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (updateKycHeading == null) {
        break missingId;
      }

      id = R.id.update_kyc_layout;
      LinearLayout updateKycLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (updateKycLayout == null) {
        break missingId;
      }

      id = R.id.verify_status;
      TextView verifyStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyStatus == null) {
        break missingId;
      }

      id = R.id.verify_status_iv;
      LocoImageView verifyStatusIv = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (verifyStatusIv == null) {
        break missingId;
      }

      id = R.id.verify_status_kyc;
      TextView verifyStatusKyc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyStatusKyc == null) {
        break missingId;
      }

      id = R.id.verify_status_phone_iv;
      LocoImageView verifyStatusPhoneIv = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (verifyStatusPhoneIv == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor below means all thirty ids were found.
      id = R.id.version;
      TextView version = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Many neighbours share a type,
      // such as TextView or LinearLayout, so swapping two of them still compiles but binds the
      // wrong views. The root cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new UserProfileBinding((ConstraintLayout) rootView, changePasswordLayout, companyName,
          fields, heading, inputName, inputPhone, inputUsername, ivLanguage, ivLanguageFrame,
          ivTimezone, ivTimezoneArrow, kycLine, llChangeTimezone, loginId, logout,
          phoneNumberLayout, binding_progressLayout, redDotLanguage, selectIconLayout,
          selectLanguage, selectUnitLayout, tvChangeTimezone, tvUserTimezone, updateKycHeading,
          updateKycLayout, verifyStatus, verifyStatusIv, verifyStatusKyc, verifyStatusPhoneIv,
          version);
    }
    // This is reached only by a break, with id set to the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
