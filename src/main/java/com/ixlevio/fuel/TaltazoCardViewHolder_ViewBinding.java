/*
 * Binds twelve view fields of TaltazoCardViewHolder to views found by id in an item view, and
 * clears them on unbind. ButterKnife.bind finds this class by the name pattern target class plus
 * "_ViewBinding". Unlike the other bindings in this package, every lookup here is optional. A view
 * missing from the item layout leaves its field null instead of failing, so the same holder can
 * bind to layouts that contain only some of these views. Code that reads these fields has to allow
 * for null.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

import butterknife.internal.Utils;

public final class TaltazoCardViewHolder_ViewBinding implements Unbinder {
  public TaltazoCardViewHolder target;

  public TaltazoCardViewHolder_ViewBinding(TaltazoCardViewHolder target, View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent, but still fails if a view with
    // that id has a different type.
    target.cardImage =
        Utils.findOptionalViewAsType(source, R.id.card_image, "field 'cardImage'", ImageView.class);
    target.cta = Utils.findOptionalViewAsType(source, R.id.tv_cta, "field 'cta'", TextView.class);
    target.cardTaltazo =
        Utils.findOptionalViewAsType(source, R.id.card_taltazo, "field 'cardTaltazo'", CardView.class);
    target.cardNumber = Utils.findOptionalViewAsType(source, R.id.card_number, "field 'cardNumber'",
        TextView.class);
    target.statusMessage = Utils.findOptionalViewAsType(source, R.id.tv_status_msg, "field 'statusMessage'",
        TextView.class);
    target.vehicleImage =
        Utils.findOptionalViewAsType(source, R.id.vehicle_img, "field 'vehicleImage'", ImageView.class);
    target.vehicleNumber = Utils.findOptionalViewAsType(source, R.id.vehicle_number, "field 'vehicleNumber'",
        TextView.class);
    target.cardBalance =
        Utils.findOptionalViewAsType(source, R.id.card_balance, "field 'cardBalance'", TextView.class);
    target.lastTxnTime = Utils.findOptionalViewAsType(source, R.id.last_txn_time, "field 'lastTxnTime'",
        TextView.class);
    target.groupCardBalance =
        Utils.findOptionalViewAsType(source, R.id.group_card_balance, "field 'groupCardBalance'",
            Group.class);
    target.cardState =
        Utils.findOptionalViewAsType(source, R.id.card_state, "field 'cardState'", TextView.class);
    // buttonApply is typed as the app's LocoButton, so the view at button_apply must be that class
    // or a subclass of it.
    target.buttonApply =
        Utils.findOptionalViewAsType(source, R.id.button_apply, "field 'buttonApply'", LocoButton.class);
  }

  @Override
  public void unbind() {
    TaltazoCardViewHolder target = this.target;
    // After the first unbind target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardImage = null;
    target.cta = null;
    target.cardTaltazo = null;
    target.cardNumber = null;
    target.statusMessage = null;
    target.vehicleImage = null;
    target.vehicleNumber = null;
    target.cardBalance = null;
    target.lastTxnTime = null;
    target.groupCardBalance = null;
    target.cardState = null;
    target.buttonApply = null;
  }
}
