/*
 * Copies the asset_locator_card CardView from the given view into the controller's
 * assetLocatorCard field, and clears that field again on unbind. Unbinding works only once: the
 * first call nulls target, so a second call throws IllegalStateException.
 */
package com.ixlevio.landing.dashboard.controller.dashboardcards;

import android.view.View;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public final class AssetLocatorController_ViewBinding implements Unbinder {
  public AssetLocatorController target;

  public AssetLocatorController_ViewBinding(AssetLocatorController target, View view) {
    this.target = target;

    target.assetLocatorCard = Utils.findRequiredViewAsType(view, R.id.asset_locator_card, "field 'assetLocatorCard'", CardView.class);
  }

  @Override
  public void unbind() {
    AssetLocatorController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.assetLocatorCard = null;
  }
}
