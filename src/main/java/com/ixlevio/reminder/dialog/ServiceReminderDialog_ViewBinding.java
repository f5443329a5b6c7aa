/*
 * Connects each bound view field of ServiceReminderDialog to the view with the matching id inside
 * the inflated dialog layout, and unbind clears them all. ButterKnife.bind(this, view) in
 * onCreateDialog builds this binding, so every id must exist in dialog_service_reminder with a
 * matching type.
 */
package com.ixlevio.reminder.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAppCompatEditText;

import butterknife.internal.Utils;

public class ServiceReminderDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public ServiceReminderDialog target;

  public ServiceReminderDialog_ViewBinding(ServiceReminderDialog target, View source) {
    this.target = target;

    // Each lookup fails with an IllegalStateException whose message uses the quoted field
    // description when the id is absent or the view has another type.
    target.title = Utils
        .findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.titleEt = Utils
        .findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", LocoAppCompatEditText.class);
    target.titleLayout = Utils
        .findRequiredViewAsType(source, R.id.title_text, "field 'titleLayout'", LinearLayout.class);
    target.descriptionTv = Utils
        .findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.descriptionEt = Utils
        .findRequiredViewAsType(source, R.id.description_et, "field 'descriptionEt'", LocoAppCompatEditText.class);
    target.expiryTv = Utils
        .findRequiredViewAsType(source, R.id.when_tv, "field 'expiryTv'", TextView.class);
    target.expiryEt = Utils
        .findRequiredViewAsType(source, R.id.when_et, "field 'expiryEt'", LocoAppCompatEditText.class);
    target.ignitionTv = Utils
        .findRequiredViewAsType(source, R.id.ignition_tv, "field 'ignitionTv'", TextView.class);
    target.ignitionEt = Utils
        .findRequiredViewAsType(source, R.id.ignition_et, "field 'ignitionEt'", LocoAppCompatEditText.class);
    target.kmsTv = Utils.findRequiredViewAsType(source, R.id.kms_tv, "field 'kmsTv'", TextView.class);
    target.kmsEt = Utils.findRequiredViewAsType(source, R.id.kms_et, "field 'kmsEt'", LocoAppCompatEditText.class);
    target.cancelButtonTv = Utils
        .findRequiredViewAsType(source, R.id.button_cancel_tv, "field 'cancelButtonTv'", TextView.class);
    target.cancelButtonLayout = Utils
        .findRequiredViewAsType(source, R.id.button_cancel_ll, "field 'cancelButtonLayout'", LinearLayout.class);
    target.editTv = Utils
        .findRequiredViewAsType(source, R.id.button_add_money_tv, "field 'editTv'", TextView.class);
    target.editButton = Utils
        .findRequiredViewAsType(source, R.id.button_add_money_ll, "field 'editButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceReminderDialog target = this.target;
    // A second unbind throws instead of silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so the cleared state holds from this
    // point.
    this.target = null;

    target.title = null;
    target.titleEt = null;
    target.titleLayout = null;
    target.descriptionTv = null;
    target.descriptionEt = null;
    target.expiryTv = null;
    target.expiryEt = null;
    target.ignitionTv = null;
    target.ignitionEt = null;
    target.kmsTv = null;
    target.kmsEt = null;
    target.cancelButtonTv = null;
    target.cancelButtonLayout = null;
    target.editTv = null;
    target.editButton = null;
  }
}
