package com.ixlevio.reminder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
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

/**
 * Same three-mode dialog as ExpiryReminderDialog, for other reminders. It uses its own layout, a
 * single-date picker and request type 2.
 */
public class OtherReminderDialog extends BaseDialogFragment {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.title_et)
    public LocoAppCompatEditText titleEt;
    @BindView(R.id.title_text)
    public LinearLayout titleLayout;
    @BindView(R.id.when_tv)
    public TextView expiryTv;
    @BindView(R.id.when_et)
    public LocoAppCompatEditText expiryEt;
    @BindView(R.id.description_tv)
    public TextView descriptionTv;
    @BindView(R.id.description_et)
    public LocoAppCompatEditText descriptionEt;
    @BindView(R.id.button_cancel_tv)
    public TextView cancelButtonTv;
    @BindView(R.id.button_cancel_ll)
    public LinearLayout cancelButtonLayout;
    @BindView(R.id.button_add_money_ll)
    public LinearLayout editButton;
    @BindView(R.id.button_add_money_tv)
    public TextView editTv;
    public boolean editMode;
    public boolean addMode;
    /**
     * Epoch milliseconds from the stored reminder or the picker, sent unchanged in requests.
     */
    public Long expiryDate;

    public View.OnClickListener expiryClickListener = v -> onExpiryClicked(v);
    public View.OnFocusChangeListener expiryFocusListener = (v, hasFocus) -> onExpiryFocusChanged(v, hasFocus);
    public View.OnClickListener cancelClickListener = v -> onCancelClicked(v);
    public View.OnClickListener editClickListener = v -> onEditClicked(v);

    public OtherReminderDialog() {
    }

    private void onExpiryClicked(View v) {
        showDatePicker();
    }

    /**
     * Focus also opens the picker, so a tap that only focuses the field still shows it.
     */
    private void onExpiryFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            showDatePicker();
        }
    }

    /**
     * In edit mode for an existing reminder, cancel discards changes by rebuilding view mode. In
     * add or view mode it closes the dialog.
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
     * Chooses visibility and text from the two flags. It must run after any change to editMode.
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

    public final void bindListeners() {
        cancelButtonLayout.setOnClickListener(cancelClickListener);
        editButton.setOnClickListener(editClickListener);
        expiryEt.setOnClickListener(expiryClickListener);
        expiryEt.setOnFocusChangeListener(expiryFocusListener);
    }

    /**
     * Needs a non-null "reminder" argument. An empty title or note shows placeholder text.
     */
    public final void bindViewFields() {
        Reminder reminder = getArguments().getParcelable("reminder");
        if (reminder.getTitle() == null || reminder.getTitle().isEmpty() || reminder.getTitle().length() == 0) {
            title.setText(getString(R.string.no_title_text));
        } else {
            title.setText(reminder.getTitle());
        }

        Long expiry = null;
        if (reminder.getReminderMeta() != null)
            expiry = reminder.getReminderMeta().getExpiryDate();
        String expiryTime;
        if (reminder.getReminderMeta() != null && expiry != null) {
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

    public final void showViewMode() {
        expiryTv.setVisibility(View.VISIBLE);
        descriptionTv.setVisibility(View.VISIBLE);

        expiryEt.setVisibility(View.GONE);
        descriptionEt.setVisibility(View.GONE);

    }

    public final void showEditMode() {
        expiryTv.setVisibility(View.GONE);
        descriptionTv.setVisibility(View.GONE);

        expiryEt.setVisibility(View.VISIBLE);
        descriptionEt.setVisibility(View.VISIBLE);

    }

    public final void showAddMode() {
        titleEt.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        expiryTv.setVisibility(View.GONE);
        expiryEt.setVisibility(View.VISIBLE);

        descriptionTv.setVisibility(View.GONE);
        descriptionEt.setVisibility(View.VISIBLE);
    }

    /**
     * The first click enters edit mode. Later clicks submit either an add or an edit, depending on
     * addMode.
     */
    private void onEditClicked(android.view.View v) {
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
     * Copies the stored expiry into expiryDate so that saving without picking keeps it. Missing
     * metadata clears it.
     */
    public final void bindEditFields() {
        Reminder reminder = getArguments().getParcelable("reminder");
        if (reminder.getTitle() == null || reminder.getTitle().isEmpty() || reminder.getTitle().length() == 0) {
            title.setText(getString(R.string.no_title_text));
        } else {
            title.setText(reminder.getTitle());
        }

        expiryDate = null;
        if (reminder.getReminderMeta() != null)
            expiryDate = reminder.getReminderMeta().getExpiryDate();
        String expiryTime;
        if (reminder.getReminderMeta() != null && expiryDate != null) {
            expiryTime = DateFormats.STANDARD_DATE_FORMAT.getFormatter().format(new Date(expiryDate));
        } else {
            expiryTime = getString(R.string.no_expiry_set_text);
        }
        expiryEt.setText(expiryTime);

        String note = reminder.getNote();
        if (note == null || note.isEmpty()) {
            descriptionEt.setText("");
            descriptionEt.setHint(getString(R.string.no_desc_text));
        } else {
            descriptionEt.setText(reminder.getNote());
        }

        editTv.setText(getString(R.string.save_caps));
        cancelButtonTv.setText(getString(R.string.cancel_caps));
    }


    /**
     * The argument keys written here are the ones read in onCreateDialog and the bind methods.
     */
    public static OtherReminderDialog newInstance(Reminder reminder, boolean editMode, boolean addMode) {
        OtherReminderDialog fragment = new OtherReminderDialog();
        Bundle args = new Bundle();
        args.putParcelable("reminder", reminder);
        args.putBoolean("edit_mode", editMode);
        args.putBoolean("add_mode", addMode);
        fragment.setArguments(args);
        return fragment;
    }

    public final void showDatePicker() {
        Pair<Boolean, SublimeOptions> res = createPickerOptions();
        if (!res.first) {
            Toast.makeText(getContext(), "No pickers activated",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // Shown in the child fragment manager, so the picker belongs to this dialog fragment.
        SublimePickerFragment.newInstance(res.second).show(getChildFragmentManager(), "SUBLIME_PICKER");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Registered in onCreateDialog and unregistered in onDestroyView. A second registration
        // without unregistering throws in EventBus.
        EventBus.getDefault().register(this);
        // The temporary parent only supplies layout params. With attachToRoot false, the view is
        // returned detached.
        View container = getActivity().getLayoutInflater().inflate(R.layout.dialog_other_reminder, new LinearLayout(getActivity()), false);
        ButterKnife.bind(this, container);
        // Only the buttons can close the dialog.
        setCancelable(false);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        dialog.setContentView(container);
        editMode = getArguments().getBoolean("edit_mode");
        addMode = getArguments().getBoolean("add_mode");
        // ButterKnife.bind must precede these calls, because they use the bound views.
        refreshViews();
        bindListeners();
        KeyboardUtils.setupKeyboard(getActivity(), titleEt);

        return dialog;

    }

    public final Pair<Boolean, SublimeOptions> createPickerOptions() {

        SublimeOptions options = new SublimeOptions();

        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(SublimeOptions.ACTIVATE_DATE_PICKER);
        // Only one date can be picked, which matches the single Long read from the selection.
        options.setCanPickDateRange(false);
        return new Pair<>(true, options);
    }

    /**
     * Main-thread delivery, because it updates expiryEt. It reacts only to
     * "item_selected_listener".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatePickerSetListener(PickerEvent event) {
        if (event.getMessage().equals("item_selected_listener")) {
            // The cast assumes the selection value is a Long in milliseconds.
            expiryDate = (Long) ((PickerPayload) event.getObject()).getSelection().getValue();
            expiryEt.setText(DateFormats.STANDARD_DATE_FORMAT.getFormatter().format(new Date(expiryDate)));
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Waits 300 ms so the dialog window is showing before the keyboard is requested.
        titleEt.postDelayed(() -> showKeyboard(), 300);
    }

    /**
     * Both the title and the date text must be non-empty, or the click is ignored. Type 2 marks
     * this as an other reminder.
     */
    public final void submitAddRequest() {
        if (!expiryEt.getText().toString().isEmpty() && !titleEt.getText().toString().isEmpty()) {
            ReminderAddUpdateRequest addUpdateRequest = new ReminderAddUpdateRequest(2, titleEt.getText().toString(),
                    descriptionEt.getText().toString(), expiryDate);
            EventBus.getDefault().post(new ReminderRequestEvent("send_expiry_add_reminder_request", addUpdateRequest));
            closeDialog(true);
        }
    }

    /**
     * Either a date or a description is enough to send. The title and id come from the stored
     * reminder.
     */
    public final void submitEditRequest() {
        if (!expiryEt.getText().toString().isEmpty() || !descriptionEt.getText().toString().isEmpty()) {
            Reminder reminder = getArguments().getParcelable("reminder");
            ReminderEditUpdateRequest editUpdateRequest = new ReminderEditUpdateRequest(reminder.getTitle(),
                    descriptionEt.getText().toString(), expiryDate, reminder.getId());
            EventBus.getDefault().post(new ReminderRequestEvent("send_edted_reminder_request", editUpdateRequest));
            closeDialog(true);
        }
    }

    public final void setAddTexts() {
        title.setText(getString(R.string.oth_rem_title));
        editTv.setText(getString(R.string.add_caps));
    }

    private void showKeyboard() {
        InputMethodManager mgr = (InputMethodManager) titleEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        mgr.showSoftInput(titleEt, 0);
    }

    @Override
    public String getScreenName() {
        // Screen name reported through the base class.
        return "Vehicle_Item_Reminder_other";
    }
}
