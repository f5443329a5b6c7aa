/*
 * Shows one reminder with an expiry date in a dialog that switches between viewing, editing and
 * adding, and sends the result as an event. newInstance stores the reminder and the two mode flags
 * in the arguments; onCreateDialog binds the views, reads the flags and calls refreshViews, which
 * picks the visible views and field texts for the current mode. The action button moves view mode
 * into edit mode, or submits in edit or add mode, while cancel steps edit mode back to view mode
 * or closes the dialog. A date chosen in the picker fragment arrives as a PickerEvent on the
 * EventBus and is written to expiryDate and the expiry field. The submit methods read expiryDate
 * and the text fields and post a ReminderRequestEvent.
 */
package com.ixlevio.reminder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.util.Pair;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAppCompatEditText;
import com.ixlevio.reminder.model.Reminder;
import com.ixlevio.reminder.service.model.otherexpiry.ReminderAddUpdateRequest;
import com.ixlevio.reminder.service.model.otherexpiry.ReminderEditUpdateRequest;

import app.core.common.util.KeyboardUtils;
import format.DateFormats;
import app.core.common.widget.picker.SublimePickerFragment;
import app.core.common.base.BaseDialogFragment;
import app.core.reminder.event.ReminderRequestEvent;
import app.core.picker.event.PickerEvent;
import app.core.picker.event.PickerPayload;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpiryReminderDialog extends BaseDialogFragment {

    @BindView
    public TextView title;
    @BindView
    public LocoAppCompatEditText titleEt;
    @BindView
    public LinearLayout titleLayout;
    @BindView
    public TextView expiryTv;
    @BindView
    public LocoAppCompatEditText expiryEt;
    @BindView
    public TextView descriptionTv;
    @BindView
    public LocoAppCompatEditText descriptionEt;
    @BindView
    public TextView reminderTv;
    @BindView
    public TextView cancelButtonTv;
    @BindView
    public LinearLayout cancelButtonLayout;
    @BindView
    public TextView editTv;
    @BindView
    public LinearLayout editButton;
    /**
     * Both flags start from the arguments; editMode is then flipped by the action and cancel
     * buttons, while in this class addMode is only set in onCreateDialog.
     */
    public boolean editMode;
    public boolean addMode;
    /**
     * Epoch milliseconds for the expiry, read by both submit methods; bindEditFields sets it from
     * the stored reminder and each picker selection overwrites it, and in add mode it stays null
     * until a date is picked.
     */
    public Long expiryDate;
    /**
     * Listeners are kept in fields so that bindListeners attaches these same instances; each one
     * only forwards to its private handler.
     */
    public View.OnClickListener expiryClickListener = v -> onExpiryClicked(v);
    public View.OnFocusChangeListener expiryFocusListener = (v, hasFocus) -> onExpiryFocusChanged(v, hasFocus);
    public View.OnClickListener cancelClickListener = v -> onCancelClicked(v);
    public View.OnClickListener editClickListener = v -> onEditClicked(v);

    public ExpiryReminderDialog() {

    }

    private void onExpiryClicked(View v) {
        showDatePicker();
    }

    /**
     * The picker opens when the expiry field gains focus as well as on click, so reaching the
     * field either way shows it; losing focus does nothing.
     */
    private void onExpiryFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            showDatePicker();
        }
    }

    /**
     * In add mode cancel closes at once. For an existing reminder in edit mode it returns to view
     * mode without closing, and refreshViews rebinds the texts from the arguments. Example: view,
     * then edit, then cancel leaves the dialog open in view mode, and a second cancel closes it.
     */
    private void onCancelClicked(View v) {
        if (editMode) {
            if (addMode) {
                closeDialog(false);
            } else {
                editMode = false;
                refreshViews();
            }
        } else {
            closeDialog(false);
        }
    }

    /**
     * Chooses one of three layouts. editMode together with addMode gives the add form, editMode
     * alone gives the edit form filled from the stored reminder, and no editMode gives the
     * read-only view. addMode without editMode also lands in view mode.
     */
    public final void refreshViews() {
        if (editMode) {
            if (addMode) {
                showAddMode();
                setAddTexts();
            } else {
                showEditMode();
                bindEditFields();
            }
        } else {
            showViewMode();
            bindViewFields();
        }
    }

    /**
     * Must run after ButterKnife.bind, because it dereferences the bound views.
     */
    public final void bindListeners() {
        cancelButtonLayout.setOnClickListener(cancelClickListener);
        editButton.setOnClickListener(editClickListener);
        expiryEt.setOnFocusChangeListener(expiryFocusListener);
        expiryEt.setOnClickListener(expiryClickListener);
    }

    /**
     * One button both edits and saves. From view mode it only switches to edit mode and redraws,
     * sending nothing; in edit mode it submits an add or an edit request depending on addMode.
     */
    private void onEditClicked(View v) {
        if (editMode) {
            if (addMode) {
                submitAddRequest();
            } else {
                submitEditRequest();
            }
        } else {
            editMode = true;
            refreshViews();
        }
    }

    /**
     * Fills the read-only texts from the reminder in the arguments, substituting string resources
     * for a missing title, expiry or note, and relabels the buttons for view mode. The reminder's
     * getters are called without a null check, so the "reminder" argument must be present.
     */
    public final void bindViewFields() {
        Reminder reminder = getArguments().getParcelable("reminder");
        if (reminder.getTitle() == null || reminder.getTitle().isEmpty() || reminder.getTitle().length() == 0) {
            title.setText(getString(R.string.no_title_text));
        } else {
            title.setText(reminder.getTitle());
        }

        // expiry stays null when there is no metadata, so missing metadata and a null date both
        // fall through to the no-expiry text.
        Long expiry = null;
        if (reminder.getReminderMeta() != null)
            expiry = reminder.getReminderMeta().getExpiryDate();
        String expiryTime;
        if (reminder.getReminderMeta() != null && expiry != null) {
            // java.util.Date reads the stored value as epoch milliseconds, and the shared
            // formatter renders it as a date.
            expiryTime = DateFormats.STANDARD_DATE_FORMAT.getFormatter().format(new Date(expiry));
        } else {
            expiryTime = getString(R.string.no_expiry_set_text);
        }
        expiryTv.setText(expiryTime);

        String note = reminder.getNote();
        if (note == null || note.isEmpty()) {
            descriptionTv.setText(getString(R.string.no_desc_text));
        } else {
            descriptionTv.setText(reminder.getNote());
        }

        editTv.setText(getString(R.string.edit_text_caps));
        cancelButtonTv.setText(getString(R.string.close_caps));
    }

    /**
     * Reloads the editable fields from the stored reminder every time edit mode is entered, so
     * changes abandoned through cancel are overwritten here. Unlike bindViewFields, a missing
     * title shows a literal text rather than a string resource.
     */
    public final void bindEditFields() {
        Reminder reminder = getArguments().getParcelable("reminder");
        if (reminder.getTitle() == null || reminder.getTitle().isEmpty() || reminder.getTitle().length() == 0) {
            title.setText("No Title");
        } else {
            title.setText(reminder.getTitle());
        }

        // With no metadata, expiryDate is cleared.
        expiryDate = null;
        if (reminder.getReminderMeta() != null)
            expiryDate = reminder.getReminderMeta().getExpiryDate();
        String expiryTime;
        if (reminder.getReminderMeta() != null && expiryDate != null) {
            expiryTime = DateFormats.STANDARD_DATE_FORMAT.getFormatter().format(new Date(expiryDate));
        } else {
            expiryTime = getString(R.string.no_expiry_set_text);
        }
        // With no stored expiry the field holds the no-expiry text rather than being empty, while
        // expiryDate is null.
        expiryEt.setText(expiryTime);

        String note = reminder.getNote();
        if (note == null || note.isEmpty()) {
            // For a missing note the field is emptied and the placeholder is shown only as a hint,
            // so a submit sends an empty note and not the placeholder text.
            descriptionEt.setText("");
            descriptionEt.setHint(getString(R.string.no_desc_text));
        } else {
            descriptionEt.setText(reminder.getNote());
        }

        editTv.setText(getString(R.string.save_caps));
        cancelButtonTv.setText(getString(R.string.cancel_caps));
    }

    /**
     * Shows the text views and hides the edit fields; the title input is left as it is.
     */
    public final void showViewMode() {
        expiryTv.setVisibility(View.VISIBLE);
        descriptionTv.setVisibility(View.VISIBLE);

        expiryEt.setVisibility(View.GONE);
        descriptionEt.setVisibility(View.GONE);

    }

    /**
     * The reverse of showViewMode: the edit fields are shown and the text views hidden, and the
     * title input is again left as it is.
     */
    public final void showEditMode() {
        expiryTv.setVisibility(View.GONE);
        descriptionTv.setVisibility(View.GONE);

        expiryEt.setVisibility(View.VISIBLE);
        descriptionEt.setVisibility(View.VISIBLE);

    }

    /**
     * The only mode that reveals the title input and its layout, because a new reminder needs a
     * title typed in.
     */
    public final void showAddMode() {
        titleEt.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        expiryTv.setVisibility(View.GONE);
        expiryEt.setVisibility(View.VISIBLE);

        descriptionTv.setVisibility(View.GONE);
        descriptionEt.setVisibility(View.VISIBLE);
    }

    /**
     * The reminder and flags go into the arguments bundle rather than into fields, so they come
     * back when the fragment is recreated; onCreateDialog and the bind and submit methods read
     * them from there.
     */
    public static ExpiryReminderDialog newInstance(Reminder reminder, boolean editMode, boolean addMode) {
        ExpiryReminderDialog fragment = new ExpiryReminderDialog();
        Bundle args = new Bundle();
        args.putParcelable("reminder", reminder);
        args.putBoolean("edit_mode", editMode);
        args.putBoolean("add_mode", addMode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The picker's result does not come back as a return value; it arrives later through
     * onDatePickerSetListener.
     */
    public final void showDatePicker() {
        Pair<Boolean, SublimeOptions> res = createPickerOptions();
        if (!res.first) {
            Toast.makeText(getContext(), "No pickers activated",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        SublimePickerFragment.newInstance(res.second).show(getFragmentManager(), "SUBLIME_PICKER");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflating against a throwaway LinearLayout with attachToRoot false lets the root's
        // layout parameters be resolved without attaching the view to any parent.
        View container = getActivity().getLayoutInflater().inflate(R.layout.dialog_expiry_reminder, new LinearLayout(getActivity()), false);
        // Binding has to come before refreshViews and bindListeners, which both use the bound
        // views.
        ButterKnife.bind(this, container);
        // Back presses and outside touches do not dismiss the dialog; it closes only through
        // closeDialog, from cancel or a successful submit.
        setCancelable(false);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        dialog.setContentView(container);
        // The flags are read before refreshViews so that the first draw matches the requested
        // mode.
        editMode = getArguments().getBoolean("edit_mode");
        addMode = getArguments().getBoolean("add_mode");
        refreshViews();
        bindListeners();
        KeyboardUtils.setupKeyboard(getActivity(), titleEt);
        return dialog;
    }

    /**
     * Sets up a date-only picker that allows a range of dates, and returns true as the first
     * element to mark the options usable.
     */
    public final Pair<Boolean, SublimeOptions> createPickerOptions() {

        SublimeOptions options = new SublimeOptions();

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        options.setCanPickDateRange(true);
        return new Pair<>(true, options);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the handler can set view text directly. Only
     * the message "item_selected_listener" is handled; the payload's selection is cast to Long and
     * used as epoch milliseconds for both expiryDate and the displayed text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatePickerSetListener(PickerEvent event) {
        if (event.getMessage().equals("item_selected_listener")) {
            expiryDate = (Long) ((PickerPayload) event.getObject()).getSelection().getValue();
            expiryEt.setText(DateFormats.STANDARD_DATE_FORMAT.getFormatter().format(new Date(expiryDate)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so picker results are received only
        // while the view exists.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Waits 300 ms before asking for the keyboard, giving the dialog time to show and attach
        // the title field.
        titleEt.postDelayed(() -> showKeyboard(), 300);
    }

    /**
     * Sends only when both the expiry field and the title field have text; otherwise the click
     * does nothing and the dialog stays open. The request takes 0 as its first argument, then the
     * typed title, the note and expiryDate.
     */
    public final void submitAddRequest() {
        if (!expiryEt.getText().toString().isEmpty() && !titleEt.getText().toString().isEmpty()) {
            ReminderAddUpdateRequest addUpdateRequest = new ReminderAddUpdateRequest(0, titleEt.getText().toString(),
                    descriptionEt.getText().toString(), expiryDate);
            EventBus.getDefault().post(new ReminderRequestEvent("send_expiry_add_reminder_request", addUpdateRequest));
            closeDialog(true);
        }
    }

    /**
     * Sends when either the expiry field or the note has text. The title comes from the stored
     * reminder because edit mode does not show the title input, and the reminder id selects which
     * reminder to update.
     */
    public final void submitEditRequest() {
        if (!expiryEt.getText().toString().isEmpty() || !descriptionEt.getText().toString().isEmpty()) {
            Reminder reminder = getArguments().getParcelable("reminder");
            ReminderEditUpdateRequest editUpdateRequest = new ReminderEditUpdateRequest(reminder.getTitle(), descriptionEt.getText().toString(),
                    expiryDate, reminder.getId());
            EventBus.getDefault().post(new ReminderRequestEvent("send_edted_reminder_request", editUpdateRequest));
            closeDialog(true);
        }
    }

    /**
     * Runs in add mode in place of bindEditFields, so only the heading and the action label are
     * changed and the fields keep their layout contents.
     */
    public final void setAddTexts() {
        title.setText(getString(R.string.exp_rem_title));
        editTv.setText(getString(R.string.add_caps));
    }

    /**
     * Asks for the keyboard on titleEt whatever the current mode is.
     */
    private void showKeyboard() {
        InputMethodManager mgr = (InputMethodManager) titleEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(titleEt, 0);
    }

    @Override
    public String getScreenName() {
        return "Vehicle_Item_Reminder_Expiry";
    }
}
