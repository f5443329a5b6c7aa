/*
 * Shows a list of reminders as rows, each with an icon and a date chosen by the reminder's type,
 * and turns row taps into dialogs or delete events. The constructor injects the Context through
 * AppComponent and keeps the given list as items. onCreateViewHolder inflates a row whose holder
 * binds its views and attaches listeners once, and onBindViewHolder then hands the holder a
 * reminder. Click handlers read the holder's current reminder, so a recycled holder acts on
 * whichever reminder was bound last.
 */
package com.ixlevio.reminder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixlevio.R;
import com.ixlevio.reminder.dialog.ExpiryReminderDialog;
import com.ixlevio.reminder.dialog.OtherReminderDialog;
import com.ixlevio.reminder.dialog.ServiceReminderDialog;
import com.ixlevio.reminder.model.Reminder;
import com.ixlevio.reminder.service.ReminderHttpService;

import core.app.common.adapter.RecyclerAdapterBase;
import app.analytics.Analytics;
import app.di2.AppComponent;
import format.DateFormats;
import core.app.reminder.event.ReminderEvent;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ReminderFragmentAdapter
    extends RecyclerAdapterBase<ReminderFragmentAdapter.ReminderFragmentAdapterViewHolder, Reminder> {
  /**
   * Used to show the reminder dialogs from row taps, so it must be non-null before any row body is
   * clicked.
   */
  public FragmentManager fragmentManager;

  @Inject public Context context;

  @Inject public ReminderHttpService reminderHttpService;

  /**
   * The Constructor for ReminderFragmentAdapter.
   * @param reminderList the reminder list shown by the adapter.
   */
  public ReminderFragmentAdapter(List<Reminder> reminderList, FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
    // Injection happens here, before any row is bound, because bind reads the injected context.
    AppComponent.getInstance().getComponent().inject(this);
    // The list is stored by reference, not copied; a null list makes getItemCount throw.
    items = reminderList;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(ReminderFragmentAdapterViewHolder holder, int position) {
    holder.bind(items.get(position));
  }

  @Override
  public ReminderFragmentAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // attachToRoot is false because the RecyclerView adds the row to the parent itself.
    View view =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_reminder_list, parent, false);
    return new ReminderFragmentAdapterViewHolder(view);
  }

  @Override
  public void updateItems(List<Reminder> reminderList) {
    items = reminderList;
    // Rebinds every visible row at once, with no per-item change animations.
    notifyDataSetChanged();
  }

  /** ReminderFragmentAdapterViewHolder class which binds the data to the recycler view. */
  public class ReminderFragmentAdapterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.reminder_icon)
    public ImageView reminderIconView;

    @BindView(R.id.reminder_title)
    public TextView reminderTItle;

    @BindView(R.id.reminder_expiry)
    public TextView reminderExpiry;

    @BindView(R.id.delete_icon)
    public LinearLayout deleteIcon;

    @BindView(R.id.body)
    public LinearLayout body;

    /**
     * Set by bind and read by both click handlers; a click before the first bind would throw
     * NullPointerException.
     */
    public Reminder reminder;

    /**
     * The component constructor of ReminderFragmentAdapterViewHolder.
     * @param itemView the view associated with the viewholder
     */
    public ReminderFragmentAdapterViewHolder(View itemView) {

      super(itemView);
      // Must come before bindClickListeners, which dereferences body and deleteIcon.
      ButterKnife.bind(this, itemView);

      bindClickListeners();
    }

    /**
     * Field initializers run right after super(itemView), so both listeners already exist when the
     * constructor calls bindClickListeners, even though they are declared below it.
     */
    public View.OnClickListener deleteClickListener = v -> onDeleteClick(v);

    private void onDeleteClick(View v) {
      // Only announces the deletion with the reminder's id; removing the row is left to the
      // event's subscribers and a later updateItems call.
      EventBus.getDefault()
          .post(new ReminderEvent("delete_reminder", reminder.getId()));
      Analytics.trackEvent("Reminder_Item_Delete");
    }

    public View.OnClickListener bodyClickListener = v -> onBodyClick(v);

    private void onBodyClick(View v) {
      // Type 0 opens the expiry dialog, 1 the service dialog, and any other value the generic
      // dialog, each with the same two false flags and its own fragment tag.
      int type = reminder.getType();
      switch (type) {
        case 0:
          {
            ExpiryReminderDialog.newInstance(reminder, false, false)
                .show(fragmentManager, "expiry_dialog");
            break;
          }
        case 1:
          {
            ServiceReminderDialog.newInstance(reminder, false, false)
                .show(fragmentManager, "service_dialog");
            break;
          }
        default:
          {
            OtherReminderDialog.newInstance(reminder, false, false)
                .show(fragmentManager, "other_dialog");
            break;
          }
      }
      // Logged after whichever dialog was shown, whatever the type.
      Analytics.trackEvent("Reminder_Item");
    }

    public final void bindClickListeners() {
      body.setOnClickListener(bodyClickListener);
      // The delete control is made visible once per holder, so every row shows it.
      deleteIcon.setVisibility(View.VISIBLE);
      deleteIcon.setOnClickListener(deleteClickListener);
    }

    /**
     * Bind the reminder object data to views.
     * @param reminder the reminder object to be binded.
     */
    public void bind(Reminder reminder) {
      this.reminder = reminder;
      String expiry;
      // Stays null unless the matching case finds reminder meta, which leaves the placeholder text
      // in expiry.
      Long timeStamp = null;
      int type = reminder.getType();
      switch (type) {
        // Types 0 and 2 read the expiry date and type 1 the service date; an unknown type reads no
        // date, so it always shows the no-expiry text with the generic icon.
        case 0:
          {
            reminderIconView.setImageDrawable(
                context.getResources().getDrawable(R.drawable.ic_expiry_reminder_black));
            expiry = context.getString(R.string.no_expiry_set_text);
            if (reminder.getReminderMeta() != null) {
              timeStamp = reminder.getReminderMeta().getExpiryDate();
            }
            break;
          }
        case 1:
          {
            reminderIconView.setImageDrawable(
                context.getResources().getDrawable(R.drawable.ic_service_reminder_black));
            expiry = context.getString(R.string.no_service_date_set);
            if (reminder.getReminderMeta() != null) {
              timeStamp = reminder.getReminderMeta().getServiceDate();
            }
            break;
          }
        case 2:
          {
            reminderIconView.setImageDrawable(
                context.getResources().getDrawable(R.drawable.ic_other_reminder_black));
            expiry = context.getString(R.string.no_expiry_set_text);
            if (reminder.getReminderMeta() != null) {
              timeStamp = reminder.getReminderMeta().getExpiryDate();
            }
            break;
          }
        default:
          {
            expiry = context.getString(R.string.no_expiry_set_text);
            reminderIconView.setImageDrawable(
                context.getResources().getDrawable(R.drawable.ic_other_reminder_black));
            break;
          }
      }

      // A null or empty title shows the no-title placeholder instead.
      if (reminder.getTitle() == null
          || reminder.getTitle().isEmpty()
          || reminder.getTitle().length() == 0) {
        reminderTItle.setText(R.string.no_title_text);
      } else {
        reminderTItle.setText(reminder.getTitle());
      }

      // The stored value is read as milliseconds since the epoch and formatted with DateFormats;
      // meta that exists but has a null date keeps the placeholder text.
      if (timeStamp != null) {
        expiry = DateFormats.getDateFormat().format(new Date(timeStamp));
      }
      reminderExpiry.setText(expiry);
    }
  }
}
