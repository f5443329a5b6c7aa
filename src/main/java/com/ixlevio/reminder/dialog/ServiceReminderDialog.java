/*
 * Shows one reminder in a non-cancelable dialog that switches between three states held in
 * isEditMode and isAddMode: view (read-only text views), edit of an existing reminder (note
 * editable, date editable only when one was set), and add (all inputs editable). refreshLayout
 * picks the visible fields and fills them from the Reminder stored in the arguments. The two
 * buttons either flip isEditMode and call refreshLayout again, or submit. Submitting posts a
 * RequestEvent on the default EventBus and dismisses. Picked dates come back as a PickerEvent on
 * the same bus, which is registered in onCreateDialog and unregistered in onDestroyView.
 */
package com.ixlevio.reminder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoAppCompatEditText;
import com.ixlevio.reminder.model.Reminder;
import com.ixlevio.reminder.service.model.otherexpiry.ReminderEditUpdateRequest;
import com.ixlevio.reminder.service.model.service.ServiceReminderAddRequest;
import com.ixlevio.reminder.service.model.service.ServiceReminderUpdateRequest;

import androidx.core.util.Pair;

import app.core.common.util.UiUtils;
import format.DateFormats;
import app.core.common.view.manager.ViewLifecycleManager;
import app.core.common.ui.BaseDialogFragment;
import app.core.common.widget.picker.DatePickerFragment;
import app.core.data.event.RequestEvent;
import app.core.calendar.event.PickerEvent;
import app.core.calendar.event.PickerResult;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceReminderDialog extends BaseDialogFragment {

    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.title_et)
    public LocoAppCompatEditText titleEt;
    @BindView(R.id.title_text)
    public LinearLayout titleLayout;
    @BindView(R.id.description_tv)
    public TextView descriptionTv;
    @BindView(R.id.description_et)
    public LocoAppCompatEditText descriptionEt;
    @BindView(R.id.when_tv)
    public TextView expiryTv;
    @BindView(R.id.when_et)
    public LocoAppCompatEditText expiryEt;
    @BindView(R.id.ignition_tv)
    public TextView ignitionTv;
    @BindView(R.id.ignition_et)
    public LocoAppCompatEditText ignitionEt;
    @BindView(R.id.kms_tv)
    public TextView kmsTv;
    @BindView(R.id.kms_et)
    public LocoAppCompatEditText kmsEt;
    @BindView(R.id.button_cancel_tv)
    public TextView cancelButtonTv;
    @BindView(R.id.button_cancel_ll)
    public LinearLayout cancelButtonLayout;
    @BindView(R.id.button_add_money_tv)
    public TextView editTv;
    @BindView(R.id.button_add_money_ll)
    public LinearLayout editButton;

    public DatePickerFragment datePickerFragment;
    /**
     * Flag pairs map to states as follows: isEditMode false is view, true with isAddMode false is
     * edit, and true with isAddMode true is add; both are read from the arguments in
     * onCreateDialog.
     */
    public boolean isEditMode;
    public boolean isAddMode;
    /**
     * Set only by populateViewFields, from whether the reminder meta has a service date;
     * showEditModeFields, submitEditRequest and isInputValid read it, so they see the value from
     * the last view-mode render.
     */
    public boolean hasExpiryDate;
    /**
     * Epoch milliseconds (it is wrapped in new Date(long)), filled by the picker or by
     * populateEditFields; in add mode it stays null until a date is picked and is passed to the
     * request as is.
     */
    public Long expiryDate;
    /**
     * Both missing flags are true only when the reminder has no meta, because String.valueOf never
     * returns null, so the meta check is the only null source.
     */
    public boolean kmsMissing;
    public boolean ignitionMissing;

    /**
     * Kept as fields so bindClickListeners attaches these same instances each time.
     */
    public View.OnClickListener expiryClickListener = (view) -> onExpiryClicked(view);
    public View.OnFocusChangeListener expiryFocusListener = (view, hasFocus) -> onExpiryFocusChanged(view, hasFocus);
    public View.OnClickListener cancelClickListener = (view) -> onCancelClicked(view);
    public View.OnClickListener editClickListener = (view) -> onEditClicked(view);

    private void onExpiryClicked(View view) {
        openDatePicker();
    }

    /**
     * Opening on focus as well as on click lets the picker appear when the field is reached
     * without a tap.
     */
    private void onExpiryFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            openDatePicker();
        }
    }

    /**
     * Cancel while editing an existing reminder returns to view mode instead of closing; in add
     * mode or view mode it dismisses.
     */
    private void onCancelClicked(View view) {
        if (isEditMode) {
            if (isAddMode) {
               dismissDialog(false);
            } else {
                isEditMode = false;
                refreshLayout();
            }
        } else {
            dismissDialog(false);
        }
    }

    /**
     * The primary button switches view mode into edit mode, and in edit or add mode it submits.
     */
    private void onEditClicked(View view) {
        if (isEditMode) {
            if (isAddMode) {
                submitAddRequest();
            } else {
                // submit edit here
                submitEditRequest();
            }
        } else {

            isEditMode = true;
            refreshLayout();
        }
    }

    private void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) titleEt.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(titleEt, 0);
    }

    /**
     * The reminder is stored as a Parcelable under "reminder" and read back from the arguments by
     * each populate and submit method, so it must be non-null for view and edit states.
     */
    public static ServiceReminderDialog newInstance(Reminder reminder,
                                         boolean isEditMode,
                                         boolean isAddMode) {
        Bundle args = new Bundle();
        args.putParcelable("reminder", reminder);
        args.putBoolean("edit_mode", isEditMode);
        args.putBoolean("add_mode", isAddMode);
        ServiceReminderDialog dialog = new ServiceReminderDialog();
        dialog.setArguments(args);
        return dialog;
    }

    public final void showAddModeFields() {
        // Show the necessary edittexts
        titleEt.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        expiryTv.setVisibility(View.GONE);
        expiryEt.setVisibility(View.VISIBLE);
        descriptionTv.setVisibility(View.GONE);
        descriptionEt.setVisibility(View.VISIBLE);
        kmsTv.setVisibility(View.GONE);
        kmsEt.setVisibility(View.VISIBLE);
        ignitionTv.setVisibility(View.GONE);
        ignitionEt.setVisibility(View.VISIBLE);

    }

    /**
     * Shows the picker under the tag "SUBLIME_PICKER"; the chosen date is handled by
     * onDatePickerSetListener when a matching PickerEvent is posted.
     */
    public final void openDatePicker() {
        final Pair<Boolean, SublimeOptions> optionsPair = createDatePickerOptions();

        if (!optionsPair.a) {
            Toast.makeText(getContext(), "No pickers activated", Toast.LENGTH_SHORT).show();
            return;
        }

        datePickerFragment = DatePickerFragment.newInstance(optionsPair.b);
        datePickerFragment.show(getFragmentManager(), "SUBLIME_PICKER");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Registering here pairs with the unregister in onDestroyView, so the subscriber is live
        // only while the dialog's view exists.
        EventBus.getDefault().register(this);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // A throwaway LinearLayout parent with attachToRoot false lets the root's layout params
        // resolve without attaching the view anywhere.
        View view = inflater.inflate(R.layout.dialog_service_reminder, new LinearLayout(getActivity()), false);
        ButterKnife.bind(this, view);
        // Back press and outside touches do not close the dialog, so only the two buttons lead to
        // dismissal.
        setCancelable(false);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.BLACK));
        }


        dialog.setContentView(view);

        // The flags must be set before refreshLayout, which branches on them.
        isEditMode = getArguments().getBoolean("edit_mode");
        isAddMode = getArguments().getBoolean("add_mode");

        refreshLayout();
        bindClickListeners();


        UiUtils.requestFocus(getActivity(), titleEt);

        return dialog;
    }

    public final void bindClickListeners() {
        cancelButtonLayout.setOnClickListener(cancelClickListener);
        editButton.setOnClickListener(editClickListener);
        expiryEt.setOnFocusChangeListener(expiryFocusListener);
        expiryEt.setOnClickListener(expiryClickListener);
    }

    /**
     * Configures a date-only picker with range selection; the Boolean in the pair is true for
     * these options.
     */
    public final Pair<Boolean, SublimeOptions> createDatePickerOptions() {
        SublimeOptions options = new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        int displayOptions = 0;
        displayOptions |= SublimeOptions.ACTIVATE_DATE_PICKER;

        options.setDisplayOptions(displayOptions);
        // Ranges may be picked, but onDatePickerSetListener keeps only the start of the range.
        options.setCanPickDateRange(true);
        return new Pair<>(true, options);
    }

    public final void showViewModeFields() {

        // Show the necessary textviews
        descriptionTv.setVisibility(View.VISIBLE);
        descriptionEt.setVisibility(View.GONE);
        expiryTv.setVisibility(View.VISIBLE);
        ignitionTv.setVisibility(View.VISIBLE);
        kmsTv.setVisibility(View.VISIBLE);
        expiryEt.setVisibility(View.GONE);
        ignitionEt.setVisibility(View.GONE);
        kmsEt.setVisibility(View.GONE);

    }


    /**
     * Runs at creation and after every mode switch. Each call re-reads the reminder and overwrites
     * the shown texts, so text typed in edit mode is replaced on return to view mode.
     */
    public final void refreshLayout() {
        if (isEditMode) {
            if (isAddMode) {
               showAddModeFields();
               setAddModeTitles();
            } else {
                showEditModeFields();
                populateEditFields();
            }
        } else {
            showViewModeFields();
            populateViewFields();

        }
    }


    /**
     * Delivered on the main thread because it writes to expiryEt. Events with any other message
     * are ignored. The range start is cast to Long and stored as milliseconds, then formatted with
     * the shared date format.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDatePickerSetListener(PickerEvent event) {
        if (event.getMessage().equals("item_selected_listener")) {
            PickerResult result = (PickerResult) event.getObject();
            expiryDate = (Long) result.getSelectedRange().getStart();
            expiryEt
                    .setText(DateFormats.instance.getDateFormat().format(new Date(expiryDate)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Unregistering here stops bus deliveries to a dialog whose bound views are gone.
        ViewLifecycleManager.getInstance().onViewDestroyed();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Posted through titleEt with a 300 ms delay, so the keyboard request runs on the main
        // thread after each resume.
        titleEt.postDelayed(this::showKeyboard, 300);
    }

    @Override
    public String getScreenName() {
        return "Vehicle_Item_Reminder_Service";
    }

    /**
     * Builds a type 1 add request from the inputs. Blank kms or ignition fields become null, and
     * other text goes through Integer.parseInt, which throws NumberFormatException for text that
     * is not a decimal int, such as "3000000000".
     */
    public final void submitAddRequest() {
        if (isInputValid()) {
            // Initiate add reminder request
            ServiceReminderAddRequest request = new ServiceReminderAddRequest();
            request.setTitle(titleEt.getText().toString());
            request.setNote(descriptionEt.getText().toString());
            request.setType(1);

            request.setExpiryDate(expiryDate);

            if (kmsEt.getText().toString().isEmpty() || kmsEt.getText().toString().length()<= 0) {
                request.setKmsDriven(null);
            } else {
                request.setKmsDriven(Integer.parseInt(kmsEt.getText().toString()));
            }

            if (ignitionEt.getText().toString().isEmpty() || ignitionEt.getText().toString().length()<=0) {
                request.setIgnitionsHours(null);
            } else {
                request.setIgnitionsHours(Integer.parseInt(ignitionEt.getText().toString()));
            }
            RequestEvent event = new RequestEvent("service_remidner_add_with_expiry", request);


            EventBus.getDefault().post(event);
            dismiss();
        } else {
            // On invalid input, an empty title gets its own message and every other failure gets
            // the generic reminder error.
            if (titleEt.getText().toString().isEmpty()) {
                Toast.makeText(getContext(), getContext().getString(R.string.enter_title), Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.reminder_err), Toast.LENGTH_LONG).show();
            }
        }


    }

    /**
     * The title always comes from the original reminder, not titleEt, and the note comes from
     * descriptionEt. With hasExpiryDate set, the request carries expiryDate and uses the
     * "send_edted_reminder_request" event; otherwise it uses a service update without a date and
     * the "send_edted_service_reminder_request" event.
     */
    public final void submitEditRequest() {
        if (hasExpiryDate) {
            Reminder reminder = getArguments().getParcelable("reminder");
            ReminderEditUpdateRequest request = new ReminderEditUpdateRequest(
                    reminder.getTitle(),
                    descriptionEt.getText().toString(),
                    expiryDate,
                    reminder.getId()
            );

            RequestEvent event = new RequestEvent("send_edted_reminder_request", request);
            EventBus.getDefault().post(event);
            dismiss();
        } else {
            Reminder reminder = getArguments().getParcelable("reminder");
            ServiceReminderUpdateRequest request = new ServiceReminderUpdateRequest(
                    reminder.getTitle(),
                    descriptionEt.getText().toString(),
                    reminder.getId()
            );

            RequestEvent event = new RequestEvent("send_edted_service_reminder_request", request);
            EventBus.getDefault().post(event);
            dismiss();

        }
    }

    // Needs a title plus an expiry, kms or ignition value, or one of the view-mode flags
    public final boolean isInputValid() {
        // Reads as !(titleEmpty || (expiryEmpty && kmsEmpty && ignitionEmpty)) || (titleFilled &&
        // (hasExpiryDate || ignitionMissing || kmsMissing)), since && binds tighter than ||. For
        // example, title "Oil" with kms "500" passes, and an empty title always fails. Title "Oil"
        // with all three fields empty fails unless a flag left by an earlier view render is true.
        return !((titleEt.getText().toString().isEmpty())
                || (expiryEt.getText().toString().isEmpty()) && kmsEt.getText().toString().isEmpty() && ignitionEt.getText().toString().isEmpty())
                || (!titleEt.getText().toString().isEmpty()) && (hasExpiryDate || ignitionMissing || kmsMissing);
    }

    public final void setAddModeTitles() {
        title.setText(getContext().getString(R.string.service_remidner_title));
        editTv.setText(getContext().getString(R.string.add_caps));
    }


    /**
     * expiryDate is overwritten from the meta service date whenever meta exists, replacing a
     * picked value. When meta is null, expiryDate keeps its prior value while the field shows the
     * no-expiry text.
     */
    public final void populateEditFields() {
        Reminder reminder = getArguments().getParcelable("reminder");

        if (reminder.getNote() == null || reminder.getNote().isEmpty()) {
            descriptionEt.setText("");
            descriptionEt.setHint(getContext().getString(R.string.no_desc_text));
        } else {
            descriptionEt.setText(reminder.getNote());
        }

        if (reminder.getTitle().isEmpty() || reminder.getTitle().length() == 0) {
            title.setText(getContext().getString(R.string.no_title_text));
        } else {

            title.setText(reminder.getTitle());
        }

        String expiryDateString = getContext().getString(R.string.no_expiry_set_text);

        if (reminder.getReminderMeta() != null) {
            expiryDate = reminder.getReminderMeta().getServiceDate();
        }
        if (reminder.getReminderMeta() == null || expiryDate == null) {
            expiryDateString = getContext().getString(R.string.no_expiry_set_text);
        } else {
            expiryDateString = DateFormats.instance.getDateFormat().format(new Date(expiryDate));
        }


        expiryEt.setText(expiryDateString);

        editTv.setText(getContext().getString(R.string.save_caps));
        cancelButtonTv.setText(getContext().getString(R.string.cancel_caps));
    }


    /**
     * Besides filling the read-only texts, this sets kmsMissing, ignitionMissing and hasExpiryDate
     * for later edit and submit steps.
     */
    public final void populateViewFields() {
        Reminder reminder = getArguments().getParcelable("reminder");

        if (reminder.getTitle().isEmpty() || reminder.getTitle().length() == 0) {
            title.setText(getContext().getString(R.string.no_title_text));
        } else {
            title.setText(reminder.getTitle());
        }

        if (reminder.getNote() == null || reminder.getNote().isEmpty()) {
            descriptionTv.setText(getContext().getString(R.string.no_desc_text));
        } else {
            descriptionTv.setText(reminder.getNote());
        }

        String kilometers = reminder.getReminderMeta() != null ?
                String.valueOf(reminder.getReminderMeta().getKilometersDriven().getStringValueWithUnit()) : null;

        String ignitionHrs = reminder.getReminderMeta() != null ?
                String.valueOf(reminder.getReminderMeta().getIgnitionHour()) : null;
        kmsMissing = kilometers == null;
        kilometers = kilometers == null ? getContext().getString(R.string.no_param) : kilometers ;

        kmsTv.setText(kilometers);
        ignitionMissing = ignitionHrs == null;
        // A present value is shown as the number, a space, then the R.string.hrs text.
        ignitionHrs = ignitionHrs == null ? getContext().getString(R.string.no_param) :
                    ignitionHrs + " " + getContext().getString(R.string.hrs);



        ignitionTv.setText(ignitionHrs);

        Long serviceDate = reminder.getReminderMeta() != null ? reminder.getReminderMeta().getServiceDate() : null;
        hasExpiryDate = serviceDate == null ? false : true;

        String expiryDateString = reminder.getReminderMeta() != null && serviceDate != null ?
                DateFormats.instance.getDateFormat().format(new Date(serviceDate))
                : getContext().getString(R.string.no_expiry_set_text);

        expiryTv.setText(expiryDateString);

        editTv.setText(getContext().getString(R.string.edit_text_caps));
        cancelButtonTv.setText(getContext().getString(R.string.close_caps));
    }

    /**
     * Only the description is editable here; kms and ignition stay as text, and the expiry swaps
     * to its edit text only when hasExpiryDate was set by an earlier populateViewFields.
     */
    public final void showEditModeFields() {
        descriptionTv.setVisibility(View.GONE);
        descriptionEt.setVisibility(View.VISIBLE);
        kmsEt.setVisibility(View.GONE);
        kmsTv.setVisibility(View.VISIBLE);
        ignitionEt.setVisibility(View.GONE);
        ignitionTv.setVisibility(View.VISIBLE);
        expiryTv.setVisibility(View.VISIBLE);
        expiryEt.setVisibility(View.GONE);

        if (hasExpiryDate) {
            expiryTv.setVisibility(View.GONE);
            expiryEt.setVisibility(View.VISIBLE);
        }
    }
}
