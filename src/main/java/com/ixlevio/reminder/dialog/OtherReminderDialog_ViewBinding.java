/*
 * Connects each view field of OtherReminderDialog to a view in the inflated layout by id and type,
 * and releases them in unbind. The constructor assigns eleven fields, each through
 * findRequiredViewAsType, which throws if the view is missing or has another type and names the
 * field in its message. unbind sets the same eleven fields to null.
 */
package com.ixlevio.reminder.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAppCompatEditText;

public class OtherReminderDialog_ViewBinding implements Unbinder {
    /**
     * Refers to the dialog until unbind; null afterwards marks the bindings as cleared.
     */
    public OtherReminderDialog target;

    public OtherReminderDialog_ViewBinding(OtherReminderDialog target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleEt = Utils.findRequiredViewAsType(source, R.id.title_et, "field 'titleEt'", LocoAppCompatEditText.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleLayout'", LinearLayout.class);
        target.expiryTv = Utils.findRequiredViewAsType(source, R.id.when_tv, "field 'expiryTv'", TextView.class);
        target.expiryEt = Utils.findRequiredViewAsType(source, R.id.when_et, "field 'expiryEt'", LocoAppCompatEditText.class);
        target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
        target.descriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'descriptionEt'", LocoAppCompatEditText.class);
        target.cancelButtonTv = Utils.findRequiredViewAsType(source, R.id.button_cancel_tv, "field 'cancelButtonTv'", TextView.class);
        target.cancelButtonLayout = Utils.findRequiredViewAsType(source, R.id.button_cancel_ll, "field 'cancelButtonLayout'", LinearLayout.class);
        // The action label and button are found under the button_add_money ids.
        target.editTv = Utils.findRequiredViewAsType(source, R.id.button_add_money_tv, "field 'editTv'", TextView.class);
        target.editButton = Utils.findRequiredViewAsType(source, R.id.button_add_money_ll, "field 'editButton'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OtherReminderDialog target = this.target;
        // Setting target to null before clearing the fields makes any second unbind throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the dialog must not touch its views again.
        target.title = null;
        target.titleEt = null;
        target.titleLayout = null;
        target.expiryTv = null;
        target.expiryEt = null;
        target.descriptionTv = null;
        target.descriptionEt = null;
        target.cancelButtonTv = null;
        target.cancelButtonLayout = null;
        target.editTv = null;
        target.editButton = null;
    }
}
