package com.ixlevio.reminder.fragment;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixlevio.R;
import com.ixlevio.common.widget.SwipeRefreshBaseViewHolder;
import com.ixlevio.reminder.adapter.ReminderFragmentAdapter;
import com.ixlevio.reminder.dialog.ExpiryReminderDialog;
import com.ixlevio.reminder.dialog.OtherReminderDialog;
import com.ixlevio.reminder.dialog.ServiceReminderDialog;
import com.ixlevio.reminder.model.Reminder;
import com.ixlevio.reminder.service.ReminderHttpService;
import com.ixlevio.reminder.service.model.otherexpiry.ReminderAddUpdateRequest;
import com.ixlevio.reminder.service.model.otherexpiry.ReminderEditUpdateRequest;
import com.ixlevio.reminder.service.model.service.ServiceReminderAddRequest;
import com.ixlevio.reminder.service.model.service.ServiceReminderUpdateRequest;

import androidx.fragment.app.FragmentManager;

import app.analytics.Analytics;
import app.core.common.di.component.ComponentProvider;
import app.dialog.ConfirmDialog;
import app.core.common.ui.dialog.ConfirmListener;
import app.message.MessageEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * View holder for the reminders screen. It switches between loading, content and empty states in
 * response to string-keyed MessageEvents on the event bus, and it starts requests through
 * reminderService.
 */
public class ReminderFragmentController extends SwipeRefreshBaseViewHolder {
    public ReminderHttpService reminderService;
    public ReminderFragmentAdapter adapter;
    @BindView(R.id.cards)
    public LinearLayout cardsLayout;
    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;
    @BindView(R.id.expiry_reminder)
    public CardView expiryReminder;
    @BindView(R.id.service_reminder)
    public CardView serviceReminder;
    @BindView(R.id.other_reminder)
    public CardView otherReminder;
    public FragmentManager fragmentManager;
    public Context context2;
    public Long vehicleId;
    /**
     * One listener serves all three cards and picks the dialog by comparing view ids. A click from
     * any other view does nothing.
     */
    public View.OnClickListener cardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == expiryReminder.getId()) {
                ExpiryReminderDialog.newInstance(null, true, true).show(fragmentManager, "expiry_dialog");
                Analytics.logEvent("Reminder_Card", "Card_Expiry_Reminder");
            } else if (view.getId() == serviceReminder.getId()) {
                ServiceReminderDialog.newInstance(null, true, true).show(fragmentManager, "service_dialog");
                Analytics.logEvent("Reminder_Card", "Card_Service_Reminder");
            } else if (view.getId() == otherReminder.getId()) {
                OtherReminderDialog.newInstance(null, true, true).show(fragmentManager, "other_dialog");
                Analytics.logEvent("Reminder_Card", "Card_Other_Reminder");
            }
        }
    };

    /**
     * Injection must come before anything that touches reminderService. The card fields must
     * already be bound before registerCardClickListeners runs, or setOnClickListener throws a
     * NullPointerException. The empty-state texts set here are the no-internet variant, and later
     * states overwrite them.
     */
    public ReminderFragmentController(Context context, View view, FragmentManager fragmentManager) {
        super(view);
        this.context2 = context;
        this.fragmentManager = fragmentManager;
        // inject dependencies such as the reminder service
        ComponentProvider.getInstance().getComponent().inject(this);
        registerCardClickListeners();
        initNoInternetView(view);
        emptyStateView.setTexts(context.getString(
                R.string.no_internet),
                context.getString(R.string.all_remidner_err),
                context.getString(R.string.connect_internet_to_view));
    }

    /**
     * The adapter and layout manager are created only on the first call, and later calls just swap
     * the items. reminders must not be null because size() is called on it. An empty list replaces
     * the empty-state texts and hides the list, but a non-empty list does not make the list
     * visible again, so callers must do that first.
     */
    public final void showReminders(List<Reminder> reminders) {
        if (adapter == null) {
            adapter = new ReminderFragmentAdapter(reminders, fragmentManager);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context2, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.updateItems(reminders);
        }
        if (reminders.size() == 0) {
            emptyStateView.setTexts(context2.getString(
                    R.string.no_remidner),
                    context2.getString(R.string.all_reminder_display),
                    context2.getString(R.string.add_new_reminder));
            emptyStateView.show();
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * vehicleId must be set first, which setVehicleId ensures. The result is not returned here;
     * the handlers below react to it when it arrives as an event.
     */
    public final void fetchReminders() {
        reminderService.getVehicleReminders(vehicleId);

    }

    /**
     * Handles outgoing requests raised by the dialogs. Each message expects a specific object
     * type, and a mismatch throws a ClassCastException. Messages not listed fall through and are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getReminderEvent(final MessageEvent event) {
        switch (event.getMessage()) {
            case "send_expiry_add_reminder_request":
                showLoading();
                reminderService.addReminder(vehicleId, (ReminderAddUpdateRequest) event.getObject());
                break;
            case "send_edted_reminder_request":
                showLoading();
                // The id is taken from the same request object that is sent as the body.
                reminderService.updateReminder(vehicleId, ((ReminderEditUpdateRequest) event.getObject()).getId(), (ReminderEditUpdateRequest) event.getObject());
                break;
            case "service_remidner_add_with_expiry":
                showLoading();
                reminderService.addServiceReminderWithExpiry(vehicleId, (ServiceReminderAddRequest) event.getObject());
                break;
            case "send_edted_service_reminder_request":
                showLoading();
                reminderService.updateReminder(vehicleId, ((ServiceReminderUpdateRequest) event.getObject()).getId(), (ServiceReminderUpdateRequest) event.getObject());
                break;
            // Nothing is shown as loading until the user confirms, and cancelling leaves the
            // screen as it is.
            case "delete_reminder":
                // ask for confirmation before deleting
                new ConfirmDialog(context2,
                        context2.getString(R.string.delete_remidner),
                        context2.getString(R.string.sure_deletion),
                        context2.getString(R.string.ok_text),
                        context2.getString(R.string.cancel_text),
                        new ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                showLoading();
                                // The event object must be the reminder id as a Long.
                                reminderService.deleteReminder(vehicleId, (Long) event.getObject());
                                // The refresh is requested right after the delete call, without
                                // waiting for its result.
                                onRefresh();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
        }
    }

    /**
     * Handles results coming back from reminderService. Successful add, update and delete keep the
     * loading state and refetch, and the list is redrawn when the next init message arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReminderEventReceived(MessageEvent event) {
        switch (event.getMessage()) {
            case "reminder_init_received":
                showContent();
                emptyStateView.hide();
                // The list is made visible and the empty state hidden before showReminders runs,
                // so that an empty result can hide the list again.
                recyclerView.setVisibility(View.VISIBLE);
                showReminders((List<Reminder>) event.getObject());
                break;
            case "reminder_init_declined":
                showContent();
                emptyStateView.setTexts(context2.getString(
                        R.string.some_err_occ),
                        context2.getString(R.string.all_reminder_display),
                        context2.getString(R.string.pull_to_refresh));
                emptyStateView.show();
                recyclerView.setVisibility(View.GONE);
                break;
            case "reminder_update_received":
                // Loading stays on until onRefresh produces a new init message.
                showLoading();
                emptyStateView.hide();
                recyclerView.setVisibility(View.VISIBLE);
                Toast.makeText(context2, context2.getString(R.string.reminder_acc), Toast.LENGTH_SHORT).show();
                onRefresh();
                break;
            case "reminder_update_declined":
                showContent();
                // On this path the event object is the error text as a String.
                Toast.makeText(context2, (String) event.getObject(), Toast.LENGTH_SHORT).show();
                break;
            case "reminder_delete_received":
                showLoading();
                emptyStateView.hide();
                recyclerView.setVisibility(View.VISIBLE);
                Toast.makeText(context2, context2.getString(R.string.reminder_del), Toast.LENGTH_SHORT).show();
                onRefresh();
                break;
            case "reminder_delete_declined":
                showContent();
                Toast.makeText(context2, context2.getString(R.string.some_err_occ), Toast.LENGTH_SHORT).show();
                break;
        }

    }

    @Override
    public void onRefresh() {
        fetchReminders();
    }

    public final void registerCardClickListeners() {
        expiryReminder.setOnClickListener(cardClickListener);
        serviceReminder.setOnClickListener(cardClickListener);
        otherReminder.setOnClickListener(cardClickListener);
    }

    /**
     * This is the entry point once the vehicle is known. The event bus is registered here rather
     * than in the constructor, so events sent before a vehicle id is set are not handled.
     */
    public void setVehicleId(Long vehicleId) {
        this.vehicleId = vehicleId;
        showLoading();
        registerEventBus();
        fetchReminders();
    }
}
