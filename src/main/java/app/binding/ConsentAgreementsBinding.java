/*
 * Holds typed references to the views of a consent agreements screen, on top of the
 * ViewDataBinding base, which receives the binding component, root view and local field count
 * unchanged. A subclass supplies every reference through the protected constructor. The
 * constructor stores each one in a final public field, so no reference changes for the binding's
 * lifetime. Two members, headerSection and footerSection, hold nested binding objects for included
 * layouts rather than plain views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.ContactInfoCustomView;
import com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView;

public abstract class ConsentAgreementsBinding extends ViewDataBinding {
  @NonNull
  public final CardView card;

  /**
   * A WidgetPhoneNumberBinding rather than a view, so the children of the included header are
   * reached through this object, not directly from this class.
   */
  @NonNull
  public final WidgetPhoneNumberBinding headerSection;

  @NonNull
  public final LocoPrimaryButton primaryButton;

  @NonNull
  public final LocoImageView logoImage;

  @NonNull
  public final LocoTextView titleText;

  @NonNull
  public final ContactInfoCustomView contactInfoView;

  @NonNull
  public final LanguagePaletteBinding footerSection;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LoadingIndicatorView loadingIndicator;

  @NonNull
  public final ConsentAgreementsCustomTextView consentText;

  @NonNull
  public final LocoSecondaryButton secondaryButton;

  protected ConsentAgreementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, WidgetPhoneNumberBinding headerSection, LocoPrimaryButton primaryButton,
      LocoImageView logoImage, LocoTextView titleText, ContactInfoCustomView contactInfoView,
      LanguagePaletteBinding footerSection, AppCompatImageView iconImage,
      ConstraintLayout rootLayout, LinearLayout buttonContainer,
      LoadingIndicatorView loadingIndicator,
      ConsentAgreementsCustomTextView consentText, LocoSecondaryButton secondaryButton) {
    // Java requires the base constructor to run before any field is assigned; each reference below
    // is then set once and, being final, never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.headerSection = headerSection;
    this.primaryButton = primaryButton;
    this.logoImage = logoImage;
    this.titleText = titleText;
    this.contactInfoView = contactInfoView;
    this.footerSection = footerSection;
    this.iconImage = iconImage;
    this.rootLayout = rootLayout;
    this.buttonContainer = buttonContainer;
    this.loadingIndicator = loadingIndicator;
    this.consentText = consentText;
    this.secondaryButton = secondaryButton;
  }
}
