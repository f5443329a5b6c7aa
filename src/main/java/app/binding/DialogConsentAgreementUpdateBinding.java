/*
 * Wraps the dialog_consent_agreement_update layout in a holder exposing an accept button, a
 * heading TextView, an included loader bound as ViewLoaderBinding and a
 * ConsentAgreementsCustomTextView. Inflation goes through bind, which looks the four children up
 * in order and builds the nested loader binding once its view is found. It throws a
 * NullPointerException naming the first id that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.consentAgreement.ui.ConsentAgreementsCustomTextView;
import androidx.viewbinding.ViewBindings;

public final class DialogConsentAgreementUpdateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoBrandColorTextView acceptButton;

  /**
   * Looked up by id dialog_heading_tv, so the field name does not match the resource id.
   */
  @NonNull
  public final TextView headingText;

  /**
   * Bound from the view with id dialog_loader; its inner views are reached through this nested
   * binding.
   */
  @NonNull
  public final ViewLoaderBinding loaderLayout;

  @NonNull
  public final ConsentAgreementsCustomTextView tncView;

  private DialogConsentAgreementUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoBrandColorTextView acceptButton, @NonNull TextView headingText,
      @NonNull ViewLoaderBinding loaderLayout, @NonNull ConsentAgreementsCustomTextView tncView) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.headingText = headingText;
    this.loaderLayout = loaderLayout;
    this.tncView = tncView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConsentAgreementUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConsentAgreementUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the dialog layout itself. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_consent_agreement_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConsentAgreementUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The first failed lookup decides the error. If accept_button exists but dialog_heading_tv
      // does not, id names the heading when the block exits, and tnc_view is never searched.
      id = R.id.accept_button;
      LocoBrandColorTextView acceptButton = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.dialog_heading_tv;
      TextView headingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.dialog_loader;
      // The loader child is an included layout and is bound as a ViewLoaderBinding.
      View loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }
      // Created only after the null check, before tnc_view is searched; if tnc_view is missing,
      // this binding is discarded and the method throws.
      ViewLoaderBinding loaderLayoutBinding = ViewLoaderBinding.bind(loaderLayout);

      id = R.id.tnc_view;
      ConsentAgreementsCustomTextView tncView = (ConsentAgreementsCustomTextView) ViewBindings.findChildViewById(rootView, id);
      if (tncView == null) {
        break missingId;
      }

      // The root cast requires the bound view to be a ConstraintLayout.
      return new DialogConsentAgreementUpdateBinding((ConstraintLayout) rootView, acceptButton,
          headingText, loaderLayoutBinding, tncView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
