/*
 * Looks up the controller's list, card and container views by id in the source view and stores
 * them in its fields, then clears them again on unbind.
 */
package com.ixlevio.reminder.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder_ViewBinding;

import butterknife.internal.Utils;

public class ReminderFragmentController_ViewBinding extends SwipeRefreshBaseViewHolder_ViewBinding {
    public ReminderFragmentController target3;

    public ReminderFragmentController_ViewBinding(ReminderFragmentController target, View source) {
        super(target, source);
        this.target3 = target;

        // Each lookup fails if the id is missing or the view has a different type, so layout
        // mismatches show up here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.expiryReminder = Utils.findRequiredViewAsType(source, R.id.expiry_reminder, "field 'expiryReminder'", CardView.class);
        target.serviceReminder = Utils.findRequiredViewAsType(source, R.id.service_reminder, "field 'serviceReminder'", CardView.class);
        target.otherReminder = Utils.findRequiredViewAsType(source, R.id.other_reminder, "field 'otherReminder'", CardView.class);
        target.cardsLayout = Utils.findRequiredViewAsType(source, R.id.cards, "field 'cardsLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ReminderFragmentController target = this.target3;
        // A second unbind throws, because target3 is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target3 = null;

        target.recyclerView = null;
        target.expiryReminder = null;
        target.serviceReminder = null;
        target.otherReminder = null;
        target.cardsLayout = null;

        // The controller's own fields are cleared before the parent releases its bindings.
        super.unbind();
    }
}
