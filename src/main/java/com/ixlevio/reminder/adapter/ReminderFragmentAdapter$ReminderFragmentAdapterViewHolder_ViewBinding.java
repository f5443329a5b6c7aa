/*
 * Attaches a reminder row holder to its row view. The constructor finds the icon, title, expiry
 * text, delete container and body container by id and stores them in the holder's fields, and
 * unbind sets them back to null. The holder's listener setup dereferences deleteIcon and body, so
 * all of these lookups have to finish first.
 */
package com.ixlevio.reminder.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class ReminderFragmentAdapter$ReminderFragmentAdapterViewHolder_ViewBinding
    implements Unbinder {
  public ReminderFragmentAdapter.ReminderFragmentAdapterViewHolder target;

  public ReminderFragmentAdapter$ReminderFragmentAdapterViewHolder_ViewBinding(
      ReminderFragmentAdapter.ReminderFragmentAdapterViewHolder target, View source) {
    this.target = target;

    target.reminderIconView =
        Utils.findRequiredViewAsType(source, R.id.reminder_icon, "field 'reminderIconView'", ImageView.class);
    target.reminderTItle =
        Utils.findRequiredViewAsType(source, R.id.reminder_title, "field 'reminderTItle'", TextView.class);
    target.reminderExpiry =
        Utils.findRequiredViewAsType(source, R.id.reminder_expiry, "field 'reminderExpiry'", TextView.class);
    // Both containers are looked up as LinearLayout, so changing either one to another view class
    // in the row layout makes this lookup throw.
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteIcon'", LinearLayout.class);
    target.body = Utils.findRequiredViewAsType(source, R.id.body, "field 'body'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReminderFragmentAdapter.ReminderFragmentAdapterViewHolder target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reminderIconView = null;
    target.reminderTItle = null;
    target.reminderExpiry = null;
    target.deleteIcon = null;
    target.body = null;
  }
}
