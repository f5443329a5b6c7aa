/*
 * Connects the fuel statistics screen layout to its view model and to six included sub-layouts,
 * each with its own binding. The static tables tell mapBindings where each view sits. Included
 * layouts under the outer container (slot 0) and the content layout (slot 1) take slots 2 to 7,
 * and other views with ids take slots 8 to 14, for 15 slots in all. The constructor casts those
 * slots into superclass fields, registers the nested bindings, then invalidates everything so the
 * first frame gets bound. executeBindings only clears the dirty mask and forwards to each nested
 * binding; no view is set from the view model here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoDisclaimerBanner;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

public class FragmentFuelStatisticsBindingImpl extends FragmentFuelStatisticsBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 15 is the total slot count and is passed to mapBindings as well; it must be one more
        // than the highest slot index used below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Layouts included directly in the view at slot 0, the outer container, go into slots 2, 6
        // and 7, in the same order as the names and layout resources.
        sIncludes.setIncludes(
            0
             , new String[] {"partial_appbar_layout", "layout_api_failed", "view_loader"}
             , new int[] {2, 6, 7}
             , new int[] {R.layout.partial_appbar_layout, R.layout.layout_api_failed, R.layout.view_loader});
        // Layouts included in the view at slot 1, the content layout, take slots 3, 4 and 5.
        sIncludes.setIncludes(
            1
             , new String[] {"layout_fuel_details", "layout_time_interval_spinner", "layout_fuel_statistic_chart"}
             , new int[] {3, 4, 5}
             , new int[] {R.layout.layout_fuel_details, R.layout.layout_time_interval_spinner, R.layout.layout_fuel_statistic_chart});
        // Views with ids but no binding expression get fixed slots 8 to 14, so the constructor can
        // pick them out of the array by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinner_cv, 8);
        sViewsWithIds.put(R.id.date_time_picker, 9);
        sViewsWithIds.put(R.id.scrollable_layout, 10);
        sViewsWithIds.put(R.id.fuel_sensor_banner, 11);
        sViewsWithIds.put(R.id.loco_separator, 12);
        sViewsWithIds.put(R.id.installation_disclaimer_tv, 13);
        sViewsWithIds.put(R.id.view_divider, 14);
    }

    /**
     * Bit mask of pending changes. Bits 0x1 to 0x20 record that one nested binding changed, and
     * 0x80 marks a full rebind. Starting at -1 sets every bit, so the binding counts as dirty
     * before invalidateAll has run.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout containerLayout;
    private final ConstraintLayout contentLayout;

    public FragmentFuelStatisticsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 15-slot array described by the
        // static tables.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentFuelStatisticsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of locally observed fields and matches the six cases in
        // onFieldChange. The casts follow the superclass constructor's parameter order, not slot
        // order.
        super(bindingComponent, root, 6
            , (FragmentContainerView) bindings[9]
            , (LocoDisclaimerBanner) bindings[11]
            , (LocoTextView) bindings[13]
            , (ButtonBarBinding) bindings[6]
            , (PassbookDetailBinding) bindings[3]
            , (CombinedChartBinding) bindings[5]
            , (TimeIntervalSpinnerBinding) bindings[4]
            , (LocoSeparator) bindings[12]
            , (ViewLoaderBinding) bindings[7]
            , (ScrollView) bindings[10]
            , (CardView) bindings[8]
            , (AppBarLayoutBinding) bindings[2]
            , (View) bindings[14]
            );
        // Registering each nested binding as contained routes its rebind requests through this
        // binding. The same six bindings are forwarded to in setLifecycleOwner, executeBindings,
        // hasPendingBindings and invalidateAll.
        this.setContainedBinding(layoutApiFailure);
        this.setContainedBinding(layoutFuelDetail);
        this.setContainedBinding(layoutFuelStatisticChart);
        this.setContainedBinding(intervalView);
        this.containerLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag drops the marker mapBindings used to locate this view.
        this.containerLayout.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.setContainedBinding(progressView);
        this.setContainedBinding(tool);
        // setRootTag lets this binding be found again from the root view. invalidateAll must come
        // after the nested bindings are registered, because it invalidates each of them too.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Each nested binding gets the same owner, so any lifecycle-aware data it observes follows
        // this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.tool.setLifecycleOwner(lifecycleOwner);
        this.layoutFuelDetail.setLifecycleOwner(lifecycleOwner);
        this.intervalView.setLifecycleOwner(lifecycleOwner);
        this.layoutFuelStatisticChart.setLifecycleOwner(lifecycleOwner);
        this.layoutApiFailure.setLifecycleOwner(lifecycleOwner);
        this.progressView.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
                // The mask is cleared under the lock before any work runs, so a change that
                // arrives during execution sets fresh bits and is not lost.
                mDirtyFlags = 0;
        }
        // Nested bindings are executed one after another in a fixed order once this binding's own
        // mask is clear.
        executeBindingsOn(tool);
        executeBindingsOn(layoutFuelDetail);
        executeBindingsOn(intervalView);
        executeBindingsOn(layoutFuelStatisticChart);
        executeBindingsOn(layoutApiFailure);
        executeBindingsOn(progressView);
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable id is accepted; any other id returns false so the caller
        // knows this layout has no such variable.
        if (com.ixlevio.datetimepicker.BR.viewModel != variableId) {
            return false;
        }
        // Throws ClassCastException if the value is not a FuelStatisticsViewModel.
        setViewModel((FuelStatisticsViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work exists if this mask is nonzero or if any nested binding has pending work;
        // the children are checked in the same order that executeBindings runs them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tool.hasPendingBindings()) {
            return true;
        }
        if (layoutFuelDetail.hasPendingBindings()) {
            return true;
        }
        if (intervalView.hasPendingBindings()) {
            return true;
        }
        if (layoutFuelStatisticChart.hasPendingBindings()) {
            return true;
        }
        if (layoutApiFailure.hasPendingBindings()) {
            return true;
        }
        if (progressView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies outside the six child-change bits and marks a full rebind rather than
                // one child's change.
                mDirtyFlags = 0x80L;
        }
        tool.invalidateAll();
        layoutFuelDetail.invalidateAll();
        intervalView.invalidateAll();
        layoutFuelStatisticChart.invalidateAll();
        layoutApiFailure.invalidateAll();
        progressView.invalidateAll();
        // requestRebind schedules executeBindings for later instead of running it now.
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot a nested binding was registered under, and each maps to one
        // bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10 and 5 to 0x20. An unknown id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFuelDetailsLayout((PassbookDetailBinding) object, fieldId);
            case 1 :
                return onChangeAppBarLayout((AppBarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeFuelStatisticChartLayout((CombinedChartBinding) object, fieldId);
            case 3 :
                return onChangeViewLoader((ViewLoaderBinding) object, fieldId);
            case 4 :
                return onChangeApiFailedLayout((ButtonBarBinding) object, fieldId);
            case 5 :
                return onChangeTimeIntervalSpinnerLayout((TimeIntervalSpinnerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFuelDetailsLayout(PassbookDetailBinding ViewBinding, int fieldId) {
        // fieldId 0 means the whole nested binding changed. Only then is the bit set and true
        // returned so a rebind follows; other field ids are ignored. The other five handlers below
        // follow the same pattern with their own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarLayout(AppBarLayoutBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFuelStatisticChartLayout(CombinedChartBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewLoader(ViewLoaderBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeApiFailedLayout(ButtonBarBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeIntervalSpinnerLayout(TimeIntervalSpinnerBinding ViewBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void setViewModel(FuelStatisticsViewModel ViewModel) {
        // Only stores the reference in the superclass field; no dirty bit is set and no rebind is
        // requested.
        this.mViewModel = ViewModel;
    }
}
