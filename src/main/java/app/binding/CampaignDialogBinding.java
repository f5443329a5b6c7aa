/*
 * Binds the dialog_in_app_campaign layout, whose root is a ConstraintLayout, into typed fields.
 * They cover a banner image, title and description texts, the view under timer_tv, a card
 * container and two buttons. Both inflate overloads create the root and hand it to bind, which
 * looks up seven ids in order. It constructs the object only if all are present; otherwise it
 * throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoLinkButton;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class CampaignDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under campaign_banner_iv. The constructor copies this reference into campaignBannerIv,
   * so changes made through either field affect the single banner view.
   */
  @NonNull
  public final ShapeableImageView campaignBannerImage;

  /** The same view under its id's name. */
  public final ShapeableImageView campaignBannerIv;

  @NonNull
  public final LocoTextView campaignDescription;

  @NonNull
  public final LocoPrimaryButton campaignPrimaryButton;

  @NonNull
  public final LocoLinkButton campaignSecondaryButton;

  @NonNull
  public final LocoTextView campaignTitle;

  @NonNull
  public final LocoConstraintLayoutCard dialogCardLayout;

  @NonNull
  public final LocoTextView timerTv;

  /**
   * Takes seven views besides the root yet fills eight public fields, since campaignBannerIv is
   * set from the campaignBannerImage argument rather than passed separately.
   */
  private CampaignDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView campaignBannerImage,
      @NonNull LocoTextView campaignDescription, @NonNull LocoPrimaryButton campaignPrimaryButton,
      @NonNull LocoLinkButton campaignSecondaryButton, @NonNull LocoTextView campaignTitle,
      @NonNull LocoConstraintLayoutCard dialogCardLayout, @NonNull LocoTextView timerTv) {
    this.rootView = rootView;
    this.campaignBannerImage = campaignBannerImage;
    this.campaignBannerIv = campaignBannerImage;
    this.campaignDescription = campaignDescription;
    this.campaignPrimaryButton = campaignPrimaryButton;
    this.campaignSecondaryButton = campaignSecondaryButton;
    this.campaignTitle = campaignTitle;
    this.dialogCardLayout = dialogCardLayout;
    this.timerTv = timerTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root gets that parent's layout params and is
   * returned as itself. It is added to parent only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static CampaignDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_in_app_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignDialogBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the latest lookup, so a break carries the missing id out of the
    // block. Since the banner is checked first, it is reported before any other absent view.
    missingId: {
      id = R.id.campaign_banner_iv;
      ShapeableImageView campaignBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (campaignBannerImage == null) {
        break missingId;
      }

      id = R.id.campaign_description_tv;
      LocoTextView campaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignDescription == null) {
        break missingId;
      }

      id = R.id.campaign_primary_button;
      LocoPrimaryButton campaignPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (campaignPrimaryButton == null) {
        break missingId;
      }

      id = R.id.campaign_secondary_button;
      LocoLinkButton campaignSecondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (campaignSecondaryButton == null) {
        break missingId;
      }

      id = R.id.campaign_title_tv;
      LocoTextView campaignTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignTitle == null) {
        break missingId;
      }

      id = R.id.dialog_card_layout;
      LocoConstraintLayoutCard dialogCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardLayout == null) {
        break missingId;
      }

      id = R.id.timer_tv;
      LocoTextView timerTv = ViewBindings.findChildViewById(rootView, id);
      if (timerTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, which can only happen
      // after all seven lookups succeeded.
      return new CampaignDialogBinding((ConstraintLayout) rootView, campaignBannerImage,
          campaignDescription, campaignPrimaryButton, campaignSecondaryButton, campaignTitle,
          dialogCardLayout, timerTv);
    }
    // Reports the missing view by resource name, such as id/timer_tv, rather than as a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
