/*
 * Copies the card_view CardView from the given view into offerCard, and nulls it on unbind.
 * Unbinding twice throws IllegalStateException, because target is cleared on the first call.
 */
package com.ixlevio.landing.dashboard.controller.offercard;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class InsuranceOfferCardController_ViewBinding implements Unbinder {
  public InsuranceOfferCardController target;

  public InsuranceOfferCardController_ViewBinding(InsuranceOfferCardController target,
      View view) {
    this.target = target;

    target.offerCard = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'offerCard'", CardView.class);
  }

  @Override
  public void unbind() {
    InsuranceOfferCardController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerCard = null;
  }
}
