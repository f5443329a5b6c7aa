/*
 * Looks up each view the account-detail controller needs under one source view and stores it in
 * that controller's public fields, then clears all of them when unbind is called. The constructor
 * does every lookup at once, so source must already hold the inflated layout with each listed id.
 * Each lookup goes through ButterKnife's findRequiredViewAsType, which throws if the id is absent
 * or the view is not of the given class. A layout change that drops or retypes one of these views
 * therefore fails at construction rather than later. The target reference is cleared on the first
 * unbind, which is what stops a second call.
 */
package com.ixlevio.dashboard.moneyrequest.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.ixlevio.R;

import butterknife.internal.Utils;

/**
 * Binds the view fields of a IxlevioAccountDetailController to views found under a source view,
 * and clears them again on unbind.
 */
public class IxlevioAccountDetailController_ViewBinding implements Unbinder {
  /**
   * Holds the controller whose fields were filled; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  public IxlevioAccountDetailController target;

  /**
   * Fills the target's fields in the order below; if one lookup throws, the fields before it stay
   * assigned and the rest keep their previous values.
   */
  public IxlevioAccountDetailController_ViewBinding(IxlevioAccountDetailController target,
      View source) {
    this.target = target;

    target.accountNameTitle = Utils.findRequiredViewAsType(source, R.id.account_name_title, "field 'accountNameTitle'", TextView.class);
    target.accountDetailLayout = Utils.findRequiredViewAsType(source, R.id.accountDetailsLl, "field 'accountDetailLayout'", LinearLayout.class);
    target.progressLoader = Utils.findRequiredViewAsType(source, R.id.progressLoader, "field 'progressLoader'", ProgressBar.class);
    target.accountName = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'accountName'", TextView.class);
    // Account name, type, number, bank name and IFSC code each get a title TextView, a value
    // TextView and an ImageView, bound in that order.
    target.accountNameLink = Utils.findRequiredViewAsType(source, R.id.copyAccountNameIv, "field 'accountNameLink'", ImageView.class);
    target.accountTypeTitle = Utils.findRequiredViewAsType(source, R.id.account_type_title, "field 'accountTypeTitle'", TextView.class);
    target.accountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'accountType'", TextView.class);
    target.accountTypeLink = Utils.findRequiredViewAsType(source, R.id.copyAccountTypeIv, "field 'accountTypeLink'", ImageView.class);
    target.accountNumberTitle = Utils.findRequiredViewAsType(source, R.id.account_number_title, "field 'accountNumberTitle'", TextView.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.account_number, "field 'accountNumber'", TextView.class);
    target.accountNumberLink = Utils.findRequiredViewAsType(source, R.id.copyAccountNumberIv, "field 'accountNumberLink'", ImageView.class);
    target.bank_nameTitle = Utils.findRequiredViewAsType(source, R.id.bank_name_title, "field 'bank_nameTitle'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", TextView.class);
    target.bankNameLink = Utils.findRequiredViewAsType(source, R.id.copyBankNameIv, "field 'bankNameLink'", ImageView.class);
    target.ifscCodeTitle = Utils.findRequiredViewAsType(source, R.id.bank_ifsc_code_title, "field 'ifscCodeTitle'", TextView.class);
    target.ifscCode = Utils.findRequiredViewAsType(source, R.id.ifsc_code, "field 'ifscCode'", TextView.class);
    target.ifscCodeLink = Utils.findRequiredViewAsType(source, R.id.copyIfscCodeIv, "field 'ifscCodeLink'", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.shareTv, "field 'shareButton'", TextView.class);
    target.cancelButtonLayout = Utils.findRequiredViewAsType(source, R.id.button_cancel_ll, "field 'cancelButtonLayout'", LinearLayout.class);
    // The id button_add_money_ll feeds the copyAllLayout field; the description string passed
    // along names the field, not the id, so an error message shows the field name.
    target.copyAllLayout = Utils.findRequiredViewAsType(source, R.id.button_add_money_ll, "field 'copyAllLayout'", LinearLayout.class);
    target.copyAllTv = Utils.findRequiredViewAsType(source, R.id.copyAllTv, "field 'copyAllTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.fuel_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.info = Utils.findRequiredViewAsType(source, R.id.info, "field 'info'", LinearLayout.class);
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    target.form = Utils.findRequiredViewAsType(source, R.id.form, "field 'form'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    IxlevioAccountDetailController target = this.target;
    // A second call finds target already null and throws, so the owner must call unbind only once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the controller's hold on these views even if the controller object
    // lives on; any later use of these fields in the controller sees null.
    target.accountNameTitle = null;
    target.accountDetailLayout = null;
    target.progressLoader = null;
    target.accountName = null;
    target.accountNameLink = null;
    target.accountTypeTitle = null;
    target.accountType = null;
    target.accountTypeLink = null;
    target.accountNumberTitle = null;
    target.accountNumber = null;
    target.accountNumberLink = null;
    target.bank_nameTitle = null;
    target.bankName = null;
    target.bankNameLink = null;
    target.ifscCodeTitle = null;
    target.ifscCode = null;
    target.ifscCodeLink = null;
    target.shareButton = null;
    target.cancelButtonLayout = null;
    target.copyAllLayout = null;
    target.copyAllTv = null;
    target.progressBar = null;
    target.info = null;
    target.buttonLayout = null;
    target.form = null;
  }
}
