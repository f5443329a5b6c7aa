/*
 * Connects each view field of ExpiryReminderDialog to a view in the inflated layout by id and
 * type, and releases them again in unbind. The constructor assigns twelve fields, each through
 * findRequiredViewAsType, which throws if the view is missing or of another type and names the
 * field in its message. unbind sets those same twelve fields back to null.
 */
package com.ixlevio.reminder.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAppCompatEditText;

public class ExpiryReminderDialog_ViewBinding implements Unbinder {
    /**
     * Refers to the dialog until unbind runs; afterwards null, which marks the bindings as
     * cleared.
     */
    public ExpiryReminderDialog target;

    public ExpiryReminderDialog_ViewBinding(ExpiryReminderDialog target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", LocoAppCompatEditText.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleLayout'", LinearLayout.class);
        target.expiryTv = Utils.findRequiredViewAsType(source, R.id.when_tv, "field 'expiryTv'", TextView.class);
        target.expiryEt = Utils.findRequiredViewAsType(source, R.id.when_et, "field 'expiryEt'", LocoAppCompatEditText.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
        target.descriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'descriptionEt'", LocoAppCompatEditText.class);
        target.reminderTv = Utils.findRequiredViewAsType(source, R.id.reminder_tv, "field 'reminderTv'", TextView.class);
        target.cancelButtonTv = Utils.findRequiredViewAsType(source, R.id.button_cancel_tv, "field 'cancelButtonTv'", TextView.class);
        target.cancelButtonLayout = Utils.findRequiredViewAsType(source, R.id.button_cancel_ll, "field 'cancelButtonLayout'", LinearLayout.class);
        // The action label and its button are looked up under the button_add_money ids.
        target.editTv = Utils.findRequiredViewAsType(source, R.id.button_add_money_tv, "field 'editTv'", TextView.class);
        target.editButton = Utils.findRequiredViewAsType(source, R.id.button_add_money_ll, "field 'editButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExpiryReminderDialog target = this.target;
        // A second unbind throws instead of clearing again, because target is set to null before
        // the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the dialog's view fields are null, so every view access in the dialog
        // must happen before unbind.
        target.title = null;
        target.titleEt = null;
        target.titleLayout = null;
        target.expiryTv = null;
        target.expiryEt = null;
        target.descriptionTv = null;
        target.descriptionEt = null;
        target.reminderTv = null;
        target.cancelButtonTv = null;
        target.cancelButtonLayout = null;
        target.editTv = null;
        target.editButton = null;
    }
}
