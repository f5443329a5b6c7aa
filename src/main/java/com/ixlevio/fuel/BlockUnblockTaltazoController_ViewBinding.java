/*
 * Binds eleven view fields of BlockUnblockTaltazoController to views found by id in the
 * controller's root view, and clears them on unbind. ButterKnife.bind, called from the
 * controller's attach, finds this class by the name pattern target class plus "_ViewBinding".
 * Every lookup is required, so a layout missing any id fails at attach time. Each field's id name
 * is shown next to it, and several differ from the field name (createLimitRl uses
 * createNewLimitRl, limitingLl uses limitingLinearLayout). After unbind, the controller's view
 * fields are null until attach binds again.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixlevio.R;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.internal.Utils;

public class BlockUnblockTaltazoController_ViewBinding implements Unbinder {
  public BlockUnblockTaltazoController target;

  public BlockUnblockTaltazoController_ViewBinding(BlockUnblockTaltazoController target,
      View source) {
    this.target = target;

    // The quoted string names the field, for the error message raised when the view is missing or
    // has the wrong type.
    target.tvBlock = Utils.findRequiredViewAsType(source, R.id.tv_block, "field 'tvBlock'", TextView.class);
    target.tvVehicleNumber =
        Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'",
            TextView.class);
    target.limitTv =
        Utils.findRequiredViewAsType(source, R.id.limitTv, "field 'limitTv'", TextView.class);
    target.usedTillNowTv =
        Utils.findRequiredViewAsType(source, R.id.usedTillNowTv, "field 'usedTillNowTv'",
            TextView.class);
    target.activeSinceTv = Utils.findRequiredViewAsType(source, R.id.activeSinceTv, "field 'activeSinceTv'", TextView.class);
    target.activeSinceTitleTv = Utils.findRequiredViewAsType(source, R.id.activeSinceTitleTv, "field 'activeSinceTitleTv'", TextView.class);
    target.createLimitRl = Utils.findRequiredViewAsType(source, R.id.createNewLimitRl, "field 'createLimitRl'",
        RelativeLayout.class);
    target.limitingLl = Utils.findRequiredViewAsType(source, R.id.limitingLinearLayout, "field 'limitingLl'",
        LinearLayout.class);
    target.createLimitArrowIv =
        Utils.findRequiredViewAsType(source, R.id.create_limit_arrow_iv, "field 'createLimitArrowIv'",
            ImageView.class);
    target.blockSwitchLayout = Utils.findRequiredViewAsType(source, R.id.block_switch_layout, "field 'blockSwitchLayout'",
        LinearLayout.class);
    target.blockUnblockSwitch =
        Utils.findRequiredViewAsType(source, R.id.block_unblock_switch, "field 'blockUnblockSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    BlockUnblockTaltazoController target = this.target;
    // Guards against a second detach: the first nulls target, so a repeat throws rather than
    // repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the controller's data fields, listeners and injected services
    // keep their values.
    target.tvBlock = null;
    target.tvVehicleNumber = null;
    target.limitTv = null;
    target.usedTillNowTv = null;
    target.activeSinceTv= null;
    target.activeSinceTitleTv = null;
    target.createLimitRl = null;
    target.limitingLl = null;
    target.createLimitArrowIv = null;
    target.blockSwitchLayout =  null;
    target.blockUnblockSwitch = null;
  }
}
