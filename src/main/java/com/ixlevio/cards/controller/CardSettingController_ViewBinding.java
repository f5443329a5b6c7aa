/*
 * Finds six views of a CardSettingController in a source view when constructed, checks each one's
 * class, and stores them in its fields. unbind sets them back to null and works only once.
 */
package com.ixlevio.cards.controller;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoSwitchCompat;

import butterknife.internal.Utils;

public final class CardSettingController_ViewBinding implements Unbinder {
  public CardSettingController target;

  public CardSettingController_ViewBinding(CardSettingController target, View source) {
    this.target = target;

    target.notifyingNumberText = Utils.findRequiredViewAsType(source, R.id.notifying_number, "field 'notifyingNumberText'", TextView.class);
    target.blockTv = Utils.findRequiredViewAsType(source, R.id.block_tv, "field 'blockTv'", TextView.class);
    target.unblockTv = Utils.findRequiredViewAsType(source, R.id.unblock_tv, "field 'unblockTv'", TextView.class);
    // The cast check is against LocoSwitchCompat, so a plain switch under this id makes binding
    // throw.
    target.blockUnblockSwitch = Utils.findRequiredViewAsType(source, R.id.card_status_switch, "field 'blockUnblockSwitch'", LocoSwitchCompat.class);
    // The field is typed as a LinearLayout and is bound to the layout under notify_number_layout.
    target.changeNumberButton = Utils.findRequiredViewAsType(source, R.id.notify_number_layout, "field 'changeNumberButton'", LinearLayout.class);
    target.blockLayout = Utils.findRequiredViewAsType(source, R.id.blocked_switch_ll, "field 'blockLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CardSettingController target = this.target;
    // After the first unbind, target is null and any repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifyingNumberText = null;
    target.blockTv = null;
    target.unblockTv = null;
    target.blockUnblockSwitch = null;
    target.changeNumberButton = null;
    target.blockLayout = null;
  }
}
