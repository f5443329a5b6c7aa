/*
 * Binds a card holding a primary payment button and a secondary share-link button, either by
 * inflating the sticky renewal layout or from an existing view. inflate always funnels into bind,
 * which requires both ids and a root of the card type declared for rootView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCardView;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;

public final class RenewalBottomSheetStickyBinding {
  @NonNull
  private final LocoCardView rootView;

  @NonNull
  public final LocoPrimaryButton paymentButton;

  @NonNull
  public final LocoSecondaryButton sharePaymentLink;

  private RenewalBottomSheetStickyBinding(@NonNull LocoCardView rootView,
      @NonNull LocoPrimaryButton paymentButton, @NonNull LocoSecondaryButton sharePaymentLink) {
    this.rootView = rootView;
    this.paymentButton = paymentButton;
    this.sharePaymentLink = sharePaymentLink;
  }

  @NonNull
  public LocoCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewalBottomSheetStickyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewalBottomSheetStickyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, which would then return the parent. The parent is
    // passed only to build matching layout params, and the root is added below when asked.
    View root = inflater.inflate(R.layout.renewal_bottom_sheet_sticky_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewalBottomSheetStickyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.payment_button;
      LocoPrimaryButton paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.share_payment_link;
      LocoSecondaryButton sharePaymentLink = ViewBindings.findChildViewById(rootView, id);
      if (sharePaymentLink == null) {
        break missingId;
      }

      return new RenewalBottomSheetStickyBinding((LocoCardView) rootView, paymentButton,
          sharePaymentLink);
    }
    // If payment_button is absent, share_payment_link is never looked up and the message names
    // payment_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
