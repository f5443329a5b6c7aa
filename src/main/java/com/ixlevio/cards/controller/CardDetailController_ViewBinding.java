/*
 * Fills the view fields of a CardDetailController from a source view, on top of the three shared
 * views that the parent binding fills first. The controller must be a SwipeRefreshBaseViewHolder,
 * because it is handed to the parent constructor. The constructor binds the parent's views and
 * then this class's sixteen views. unbind reverses this: it clears its own fields and then lets
 * the parent clear the shared ones. Both bindings keep the same controller until their own unbind
 * runs.
 */
package com.ixlevio.cards.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixlevio.R;
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder_ViewBinding;

import butterknife.internal.Utils;

public final class CardDetailController_ViewBinding extends SwipeRefreshBaseViewHolder_ViewBinding {
  /**
   * Hides the parent's field of the same name; both point to the same controller, and each is
   * cleared by its own unbind.
   */
  public CardDetailController target;

  public CardDetailController_ViewBinding(CardDetailController target, View source) {
    // Runs first and binds swipeContainer, progressBar and the optional errorTextview, so a
    // missing shared id fails before any field below is set.
    super(target, source);

    this.target = target;

    // Each required lookup throws if its id is missing from the layout or has a different class,
    // so the layout must contain all sixteen views.
    target.alertTextView = Utils.findRequiredViewAsType(source, R.id.alert_text, "field 'alertTextView'", TextView.class);
    target.errorLL = Utils.findRequiredViewAsType(source, R.id.error_text_ll, "field 'errorLL'", LinearLayout.class);
    target.imgCard = Utils.findRequiredViewAsType(source, R.id.img_card, "field 'imgCard'", ImageView.class);
    target.cardType = Utils.findRequiredViewAsType(source, R.id.text_card_type, "field 'cardType'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance_text, "field 'balance'", TextView.class);
    target.lastTxnTs = Utils.findRequiredViewAsType(source, R.id.text_last_txn_ts, "field 'lastTxnTs'", TextView.class);
    target.addMoneyLayout = Utils.findRequiredViewAsType(source, R.id.add_money, "field 'addMoneyLayout'", LinearLayout.class);
    target.removeMoneyLayout = Utils.findRequiredViewAsType(source, R.id.remove_money, "field 'removeMoneyLayout'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.card_detail_viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.card_detail_tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vehicleState = Utils.findRequiredViewAsType(source, R.id.vehicle_state, "field 'vehicleState'", TextView.class);
    target.vehicleImage = Utils.findRequiredViewAsType(source, R.id.vehicle_img, "field 'vehicleImage'", ImageView.class);
    target.vehicleNumber = Utils.findRequiredViewAsType(source, R.id.vehicle_number, "field 'vehicleNumber'", TextView.class);
    target.changeVehicleAction = Utils.findRequiredViewAsType(source, R.id.change_action_text, "field 'changeVehicleAction'", TextView.class);
    target.removeVehicleAction = Utils.findRequiredViewAsType(source, R.id.remove_action_text, "field 'removeVehicleAction'", TextView.class);
    target.truckChangeLayout = Utils.findRequiredViewAsType(source, R.id.truck_change_layout, "field 'truckChangeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CardDetailController target = this.target;
    // On a second call this throws before super.unbind is reached, so the parent is not asked to
    // clear twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alertTextView = null;
    target.errorLL = null;
    target.imgCard = null;
    target.cardType = null;
    target.balance = null;
    target.lastTxnTs = null;
    target.addMoneyLayout = null;
    target.removeMoneyLayout = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.vehicleState = null;
    target.vehicleImage = null;
    target.vehicleNumber = null;
    target.changeVehicleAction = null;
    target.removeVehicleAction = null;
    target.truckChangeLayout = null;

    // Comes last, so the parent's shared fields and its own target are cleared after this class's
    // fields.
    super.unbind();
  }
}
