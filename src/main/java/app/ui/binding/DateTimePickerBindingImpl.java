/*
 * Connects a DateTimePickerViewModel to the date-time picker layout. Setting the view model, or a
 * change in one of its five observables, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears those bits under the object lock, re-reads only the values
 * whose bits are set, re-registers listeners on the observables it read, and writes text,
 * visibility and the toolbar done state into the views. A new view model (0x20) or invalidateAll
 * (0x40) refreshes all of them.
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
import com.ixlevio.datetimepicker.DateTimePickerViewModel;
import com.ixlevio.datetimepicker.R;
import com.squareup.timessquare.CalendarPickerView;

public class DateTimePickerBindingImpl extends DateTimePickerBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views looked up by id land in fixed slots of the bindings array: the app bar in 6 and the
     * calendar in 7, while slots 0 to 5 hold the other views the constructor takes next.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dateTimePickerAppBar, 6);
        sViewsWithIds.put(R.id.calendarPickerView, 7);
    }
    // views
    private final LinearLayout rootLayout;
    private final TextView startDateView;
    private final TextView dateTextView;
    private final TextView timeTextView;

    /**
     * Collects the eight views of the inflated layout into an array and hands it to the private
     * constructor.
     */
    public DateTimePickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, sViewsWithIds));
    }
    private DateTimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five is the number of observables tracked; it must match the ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5
            , (CalendarPickerView) bindings[7]
            , (AppBarLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (Toolbar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each setTag(null) clears the marker mapBindings used to find that view.
        this.rootLayout.setTag(null);
        this.startDateView = (TextView) bindings[2];
        this.startDateView.setTag(null);
        this.dateTextView = (TextView) bindings[4];
        this.dateTextView.setTag(null);
        this.timeTextView = (TextView) bindings[5];
        this.timeTextView.setTag(null);
        this.timeLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // With the flags set by invalidateAll, the first binding pass fills every view from
        // whatever view model is present.
        invalidateAll();
    }

    /**
     * Replaces the flags with the 0x40 bit alone instead of OR-ing it in; because every mask in
     * executeBindings includes 0x40, the next pass re-reads and rewrites all views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Only BR.viewModel is accepted; any other id returns false without touching state, and a
     * value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.ixlevio.datetimepicker.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((DateTimePickerViewModel) variable);
        return true;
    }

    /**
     * True while any bit is set, that is, between a change and the pass that clears the bits.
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
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 time text, 1 date
     * text, 2 hasStartDate, 3 completable, 4 showTimePicker; an unknown id reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedTimeText(((ObservableField<String>) object), fieldId);
            case 1 :
                return onChangeViewModelSelectedDateText(((ObservableField<String>) object), fieldId);
            case 2 :
                return onChangeViewModelHasStartDate(((ObservableBoolean) object), fieldId);
            case 3 :
                return onChangeViewModelCompletable(((ObservableBoolean) object), fieldId);
            case 4 :
                return onChangeViewModelShowTimePicker(((ObservableField<Boolean>) object), fieldId);
        }
        return false;
    }
    /**
     * Marks only on BR._all, the id these observable types send on a value change; any other field
     * id leaves the flags alone and returns false. The four handlers below follow the same
     * pattern, each with its own bit.
     */
    private boolean onChangeViewModelHasStartDate(ObservableBoolean ViewModelHasStartDate, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCompletable(ObservableBoolean ViewModelCompletable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDateText(ObservableField<String> ViewModelSelectedDateText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedTimeText(ObservableField<String> ViewModelSelectedTimeText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowTimePicker(ObservableField<Boolean> ViewModelShowTimePicker, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model first, then sets bit 0x20, which every read block in executeBindings tests,
     * so all five observables are fetched from the new model and their listeners move to it.
     */
    @Override
    public void setViewModel(DateTimePickerViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a change that arrives during this pass sets a
        // fresh bit and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Every value below starts as null or false and stays so when viewModel is null, so with
        // no view model the views are given null text and false flags.
        com.ixlevio.datetimepicker.DateTimePickerViewModel viewModel = this.viewModel;
        java.lang.String viewModelSelectedTimeTextGet = null;
        java.lang.String viewModelSelectedDateTextGet = null;
        boolean booleanViewModelHasStartDate = false;
        boolean booleanViewModelHasStartDateGetViewDataBindingBooleanBooleanViewModelHasStartDateGetIsB = false;
        boolean booleanViewModelCompletable = false;
        boolean viewModelShowTimePickerGet = false;
        ObservableField<java.lang.String> viewModelSelectedTimeText = null;
        ObservableField<java.lang.String> viewModelSelectedDateText = null;
        ObservableBoolean viewModelHasStartDate = null;
        ObservableBoolean viewModelCompletable = null;
        ObservableField<java.lang.Boolean> viewModelShowTimePicker = null;

        // 0x7f covers bits 0 to 6, so any pending change enters the read phase.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 is the time-text bit 0x1 plus 0x20 and 0x40; each later mask is built the same
            // way from its own bit.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.getSelectedTimeText()
                    viewModelSelectedTimeText = viewModel.getSelectedTimeText();
                }
                // Points listener slot 0 at the current observable, or at none when it is null, so
                // later changes return through onFieldChange with id 0; slots 1 to 4 below work
                // the same way.
                updateRegistration(0, viewModelSelectedTimeText);


                if (viewModelSelectedTimeText != null) {
                    // read ViewModel.getSelectedTimeText().get()
                    viewModelSelectedTimeTextGet = viewModelSelectedTimeText.get();
                }
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.getSelectedDateText()
                    viewModelSelectedDateText = viewModel.getSelectedDateText();
                }
                updateRegistration(1, viewModelSelectedDateText);


                if (viewModelSelectedDateText != null) {
                    // read ViewModel.getSelectedDateText().get()
                    viewModelSelectedDateTextGet = viewModelSelectedDateText.get();
                }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.getHasStartDate()
                    viewModelHasStartDate = viewModel.getHasStartDate();
                }
                updateRegistration(2, viewModelHasStartDate);


                if (viewModelHasStartDate != null) {
                    // read ViewModel.getHasStartDate().get()
                    booleanViewModelHasStartDate = viewModelHasStartDate.get();
                }
                // read !ViewModel.getHasStartDate().get()
                booleanViewModelHasStartDateGetViewDataBindingBooleanBooleanViewModelHasStartDateGetIsB = !booleanViewModelHasStartDate;
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.isCompletable()
                    viewModelCompletable = viewModel.isCompletable();
                }
                updateRegistration(3, viewModelCompletable);


                if (viewModelCompletable != null) {
                    // read ViewModel.isCompletable().get()
                    booleanViewModelCompletable = viewModelCompletable.get();
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.getShowTimePicker()
                    viewModelShowTimePicker = viewModel.getShowTimePicker();
                }
                updateRegistration(4, viewModelShowTimePicker);


                // a missing value counts as false
                viewModelShowTimePickerGet = ViewDataBinding.safeUnbox(viewModelShowTimePicker != null ? viewModelShowTimePicker.get() : null);
            }
        }
        // Example: when hasStartDate turns true, its handler sets 0x4 and the 0x64 block reads
        // true, so startDateView receives false and timeLayout receives true.
        if ((dirtyFlags & 0x64L) != 0) {
            DateTimeViewUtils.setVisible(this.startDateView, booleanViewModelHasStartDateGetViewDataBindingBooleanBooleanViewModelHasStartDateGetIsB);
            DateTimeViewUtils.setVisible(this.timeLayout, booleanViewModelHasStartDate);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(this.dateTextView, viewModelSelectedDateTextGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.timeTextView, viewModelSelectedTimeTextGet);
        }
        // Visibility of timeTextView follows showTimePicker under its own bit, separate from its
        // text, which follows selectedTimeText.
        if ((dirtyFlags & 0x70L) != 0) {
            DateTimeViewUtils.setVisible(this.timeTextView, viewModelShowTimePickerGet);
        }
        // The toolbar's done item follows completable; with no view model it gets false.
        if ((dirtyFlags & 0x68L) != 0) {
            DateTimeViewUtils.setDoneItemEnabled(this.toolbar, booleanViewModelCompletable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedTimeText
        flag 1 (0x2L): viewModel.selectedDateText
        flag 2 (0x4L): viewModel.hasStartDate
        flag 3 (0x8L): viewModel.completable
        flag 4 (0x10L): viewModel.showTimePicker
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
