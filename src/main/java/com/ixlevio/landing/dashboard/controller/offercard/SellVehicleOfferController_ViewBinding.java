/*
 * Copies the card_view CardView from the given view into offerCard, and nulls it on unbind. The
 * first unbind clears target, so a later call throws IllegalStateException.
 */
package com.ixlevio.landing.dashboard.controller.offercard;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class SellVehicleOfferController_ViewBinding implements Unbinder {
  public SellVehicleOfferController target;

  public SellVehicleOfferController_ViewBinding(SellVehicleOfferController target, View view) {
    this.target = target;

    target.offerCard = Utils.findRequiredViewAsType(view, R.id.card_view, "field 'offerCard'", CardView.class);
  }

  @Override
  public void unbind() {
    SellVehicleOfferController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerCard = null;
  }
}
