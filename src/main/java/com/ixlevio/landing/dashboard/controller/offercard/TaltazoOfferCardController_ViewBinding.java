/*
 * Sets offerCard from the card_view CardView when constructed, and clears it on unbind. A second
 * unbind throws IllegalStateException, because target is nulled on the first one.
 */
package com.ixlevio.landing.dashboard.controller.offercard;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

/**
 * Binds the Taltazo offer card view; the card_view id must exist in the layout passed in.
 */
public class TaltazoOfferCardController_ViewBinding implements Unbinder {
  public TaltazoOfferCardController target;

  public TaltazoOfferCardController_ViewBinding(TaltazoOfferCardController target, View view) {
    this.target = target;

    // The lookup also checks that the found view is a CardView before assigning it.
    target.offerCard = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'offerCard'", CardView.class);
  }

  @Override
  public void unbind() {
    TaltazoOfferCardController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerCard = null;
  }
}
