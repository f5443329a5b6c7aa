/*
 * Connects a DateTimeRangePickerViewModel to the range picker layout, tracking eight observables.
 * Each observable change sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits under the object lock, re-reads only the affected values and
 * re-registers listeners on what it read. It then writes start and end texts, hint and row
 * visibility, the max-day-range label and the done state. A new view model (0x100) or
 * invalidateAll (0x200) refreshes all of them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.datetime.toolbar.DateTimeViewUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevio.datetimepicker.BR;
import com.ixlevio.datetimepicker.DateTimeRangePickerViewModel;
import com.ixlevio.datetimepicker.R;
import com.squareup.timessquare.CalendarPickerView;

public class DateTimeRangePickerBindingImpl extends DateTimeRangePickerBinding  {

    /**
     * No included layouts; sViewsWithIds puts the app bar in slot 11 and the calendar in slot 12
     * of the bindings array, and the other views fill slots 0 to 10.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateTimeRangePickerAppBar, 11);
        sViewsWithIds.put(R.id.calendarPickerView, 12);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView endTimeView;
    private final TextView maxDayRangeView;
    private final TextView startHintView;
    private final TextView startDateTextView;
    private final TextView startTimeView;
    private final TextView endHintView;
    private final TextView endDateTextView;

    /**
     * Collects the thirteen views of the inflated layout and hands them to the private
     * constructor.
     */
    public DateTimeRangePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, sViewsWithIds));
    }
    private DateTimeRangePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight is the number of observables tracked, matching the ids 0 to 7 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 8
            , (CalendarPickerView) bindings[12]
            , (AppBarLayout) bindings[11]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[4]
            , (Toolbar) bindings[1]
            );
        // Slot 0 is the root; slots 2, 3, 5, 6, 7, 9 and 10 are text views kept here, while slots
        // 8, 4 and 1 went to super as the start row, start-date row and toolbar.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.endTimeView = (TextView) bindings[10];
        this.endTimeView.setTag(null);
        this.maxDayRangeView = (TextView) bindings[2];
        this.maxDayRangeView.setTag(null);
        this.startHintView = (TextView) bindings[3];
        this.startHintView.setTag(null);
        this.startDateTextView = (TextView) bindings[5];
        this.startDateTextView.setTag(null);
        this.startTimeView = (TextView) bindings[6];
        this.startTimeView.setTag(null);
        this.endHintView = (TextView) bindings[7];
        this.endHintView.setTag(null);
        this.endDateTextView = (TextView) bindings[9];
        this.endDateTextView.setTag(null);
        // The views held by the base class are cleared of their tags here too, after super has
        // stored them.
        this.startLayout.setTag(null);
        this.startDateLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // The first pass then binds every view from whatever view model is present.
        invalidateAll();
    }

    /**
     * Sets the flags to 0x200 alone; every mask in executeBindings includes 0x200, so the next
     * pass rewrites all views, including the max-day-range label, which has no bit of its own.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    /**
     * Accepts only BR.viewModel; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.ixlevio.datetimepicker.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((DateTimeRangePickerViewModel) variable);
        return true;
    }

    /**
     * True from any marked change until executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids follow the updateRegistration calls: 0 end date text, 1 start date text, 2 end time
     * text, 3 showTimePicker, 4 hasEndDate, 5 hasStartDate, 6 completable, 7 start time text;
     * unknown ids report no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDateText(((ObservableField<String>) object), fieldId);
            case 1 :
                return onChangeViewModelStartDateText(((ObservableField<String>) object), fieldId);
            case 2 :
                return onChangeViewModelEndTimeText(((ObservableField<String>) object), fieldId);
            case 3 :
                return onChangeViewModelShowTimePicker(((ObservableField<Boolean>) object), fieldId);
            case 4 :
                return onChangeViewModelHasEndDate(((ObservableBoolean) object), fieldId);
            case 5 :
                return onChangeViewModelHasStartDate(((ObservableBoolean) object), fieldId);
            case 6 :
                return onChangeViewModelCompletable(((ObservableBoolean) object), fieldId);
            case 7 :
                return onChangeViewModelStartTimeText(((ObservableField<String>) object), fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, which these observables send on a value change, sets the bit; the seven
     * handlers below follow the same rule with bits 0x2 to 0x80.
     */
    private boolean onChangeViewModelEndDateText(ObservableField<String> ViewModelEndDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDateText(ObservableField<String> ViewModelStartDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndTimeText(ObservableField<String> ViewModelEndTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTimePicker(ObservableField<Boolean> ViewModelShowTimePicker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasEndDate(ObservableBoolean ViewModelHasEndDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasStartDate(ObservableBoolean ViewModelHasStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompletable(ObservableBoolean ViewModelCompletable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartTimeText(ObservableField<String> ViewModelStartTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model, then sets 0x100, which every read block tests, so all eight observables
     * and maxDayRange are read from the new model and the listeners move to it.
     */
    @Override
    public void setViewModel(DateTimeRangePickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change arriving mid-pass sets a
        // fresh bit and triggers another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Locals default to null, false or 0; with a null view model they stay so, and the views
        // get null text, false flags and a label formatted with 0.
        com.ixlevio.datetimepicker.DateTimeRangePickerViewModel viewModel = this.viewModel;
        ObservableField<java.lang.String> viewModelEndDateText = null;
        java.lang.String viewModelEndDateTextGet = null;
        ObservableField<java.lang.String> viewModelStartDateText = null;
        java.lang.String viewModelStartDateTextGet = null;
        ObservableField<java.lang.String> viewModelEndTimeText = null;
        java.lang.String viewModelEndTimeTextGet = null;
        ObservableField<java.lang.Boolean> viewModelShowTimePicker = null;
        boolean viewModelShowTimePickerGet = false;
        int viewModelMaxDayRange = 0;
        java.lang.String maxDayRangeViewAndroidWidgetTextViewViewModelMaxDayRangeViewGetResourcesGetString = null;
        ObservableBoolean viewModelHasEndDate = null;
        boolean booleanViewModelHasEndDate = false;
        boolean notViewModelHasEndDate = false;
        ObservableBoolean viewModelHasStartDate = null;
        boolean booleanViewModelHasStartDate = false;
        boolean notViewModelHasStartDate = false;
        ObservableBoolean viewModelCompletable = null;
        boolean booleanViewModelCompletable = false;
        ObservableField<java.lang.String> viewModelStartTimeText = null;
        java.lang.String viewModelStartTimeTextGet = null;

        // 0x3ff covers bits 0 to 9, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // 0x301 is the end-date-text bit 0x1 plus 0x100 and 0x200; the other masks are built
            // the same way from their own bit.
            if ((dirtyFlags & 0x301L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getEndDateText()
                        viewModelEndDateText = viewModel.getEndDateText();
                    }
                // Moves listener slot 0 to the current observable, or to none when it is null, so
                // changes come back through onFieldChange with id 0; slots 1 to 7 below work
                // alike.
                updateRegistration(0, viewModelEndDateText);


                if (viewModelEndDateText != null) {
                    // read ViewModel.getEndDateText().get()
                    viewModelEndDateTextGet = viewModelEndDateText.get();
                }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getStartDateText()
                        viewModelStartDateText = viewModel.getStartDateText();
                    }
                updateRegistration(1, viewModelStartDateText);


                if (viewModelStartDateText != null) {
                    // read ViewModel.getStartDateText().get()
                    viewModelStartDateTextGet = viewModelStartDateText.get();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getEndTimeText()
                        viewModelEndTimeText = viewModel.getEndTimeText();
                    }
                updateRegistration(2, viewModelEndTimeText);


                if (viewModelEndTimeText != null) {
                    // read ViewModel.getEndTimeText().get()
                    viewModelEndTimeTextGet = viewModelEndTimeText.get();
                }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getShowTimePicker()
                        viewModelShowTimePicker = viewModel.getShowTimePicker();
                    }
                updateRegistration(3, viewModelShowTimePicker);


                // a missing value counts as false
                viewModelShowTimePickerGet = ViewDataBinding.safeUnbox(viewModelShowTimePicker != null ? viewModelShowTimePicker.get() : null);
            }
            // maxDayRange is a plain int with no listener, so it is re-read only when the view
            // model is replaced or invalidateAll runs; a later change on the same model is not
            // shown until then.
            if ((dirtyFlags & 0x300L) != 0) {


                // The value is formatted into R.string.max_day_range through the label's own
                // resources, with the int as the only format argument.
                if (viewModel != null) {
                    // read ViewModel.getMaxDayRange()
                    viewModelMaxDayRange = viewModel.getMaxDayRange();
                }
                // read android.widget.TextView.getResources().getString(R.string.max_day_range, viewModel.maxDayRange)
                maxDayRangeViewAndroidWidgetTextViewViewModelMaxDayRangeViewGetResourcesGetString = maxDayRangeView.getResources().getString(R.string.max_day_range, viewModelMaxDayRange);
            }
            // hasEndDate yields both the value and its negation, so one bit drives the end hint
            // and the start row in opposite directions.
            if ((dirtyFlags & 0x310L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getHasEndDate()
                        viewModelHasEndDate = viewModel.getHasEndDate();
                    }
                updateRegistration(4, viewModelHasEndDate);


                if (viewModelHasEndDate != null) {
                    // read ViewModel.getHasEndDate().get()
                    booleanViewModelHasEndDate = viewModelHasEndDate.get();
                }
                // read !ViewModel.getHasEndDate().get()
                notViewModelHasEndDate = !booleanViewModelHasEndDate;
            }
            // The same holds for hasStartDate: the value drives the max-day label and the
            // start-date row, and the negation drives the start hint.
            if ((dirtyFlags & 0x320L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getHasStartDate()
                        viewModelHasStartDate = viewModel.getHasStartDate();
                    }
                updateRegistration(5, viewModelHasStartDate);


                if (viewModelHasStartDate != null) {
                    // read ViewModel.getHasStartDate().get()
                    booleanViewModelHasStartDate = viewModelHasStartDate.get();
                }
                // read !ViewModel.getHasStartDate().get()
                notViewModelHasStartDate = !booleanViewModelHasStartDate;
            }
            if ((dirtyFlags & 0x340L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.isCompletable()
                        viewModelCompletable = viewModel.isCompletable();
                    }
                updateRegistration(6, viewModelCompletable);


                if (viewModelCompletable != null) {
                    // read ViewModel.isCompletable().get()
                    booleanViewModelCompletable = viewModelCompletable.get();
                }
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.getStartTimeText()
                        viewModelStartTimeText = viewModel.getStartTimeText();
                    }
                updateRegistration(7, viewModelStartTimeText);


                if (viewModelStartTimeText != null) {
                    // read ViewModel.getStartTimeText().get()
                    viewModelStartTimeTextGet = viewModelStartTimeText.get();
                }
            }
        }
        // One showTimePicker value sets the visibility of both the start and end time views.
        if ((dirtyFlags & 0x308L) != 0) {
            DateTimeViewUtils.setVisible(this.endTimeView, viewModelShowTimePickerGet);
            DateTimeViewUtils.setVisible(this.startTimeView, viewModelShowTimePickerGet);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.endTimeView, viewModelEndTimeTextGet);
        }
        // The label text is written only under 0x300, the same bits that read it.
        if ((dirtyFlags & 0x300L) != 0) {
            TextViewBindingAdapter.setText(this.maxDayRangeView, maxDayRangeViewAndroidWidgetTextViewViewModelMaxDayRangeViewGetResourcesGetString);
        }
        // Example: a start date but no end date sets 0x20 and 0x10; maxDayRangeView and
        // startDateLayout get true and startHintView false, then endHintView gets true and
        // startLayout false.
        if ((dirtyFlags & 0x320L) != 0) {
            DateTimeViewUtils.setVisible(this.maxDayRangeView, booleanViewModelHasStartDate);
            DateTimeViewUtils.setVisible(this.startHintView, notViewModelHasStartDate);
            DateTimeViewUtils.setVisible(this.startDateLayout, booleanViewModelHasStartDate);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.startDateTextView, viewModelStartDateTextGet);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            TextViewBindingAdapter.setText(this.startTimeView, viewModelStartTimeTextGet);
        }
        // startLayout follows hasEndDate, not hasStartDate.
        if ((dirtyFlags & 0x310L) != 0) {
            DateTimeViewUtils.setVisible(this.endHintView, notViewModelHasEndDate);
            DateTimeViewUtils.setVisible(this.startLayout, booleanViewModelHasEndDate);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            TextViewBindingAdapter.setText(this.endDateTextView, viewModelEndDateTextGet);
        }
        // The toolbar's done item follows completable, and gets false when no view model is set.
        if ((dirtyFlags & 0x340L) != 0) {
            DateTimeViewUtils.setDoneItemEnabled(this.toolbar, booleanViewModelCompletable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.endDateText
        flag 1 (0x2L): viewModel.startDateText
        flag 2 (0x4L): viewModel.endTimeText
        flag 3 (0x8L): viewModel.showTimePicker
        flag 4 (0x10L): viewModel.hasEndDate
        flag 5 (0x20L): viewModel.hasStartDate
        flag 6 (0x40L): viewModel.completable
        flag 7 (0x80L): viewModel.startTimeText
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): null
    flag mapping end*/
}
