/*
 * Data-binding implementation for a fuel statistics layout whose ConstraintLayout root includes a
 * chart layout, bound as CombinedChartBinding. It holds no expressions of its own: executeBindings
 * only clears its dirty flags and forwards to the included binding. hasPendingBindings and
 * invalidateAll likewise combine its own flags with the included binding's state. The one
 * variable, viewModel, is accepted through setVariable and stored by setViewModel.
 */
package app.binding;

import android.view.View;

public class FuelStatisticsBindingImpl extends FuelStatisticsBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        // Declares that binding slot 0, the root, contains the chart layout include at slot 1. The
        // IncludedLayouts size of 2 matches the slot count passed to mapBindings.
        sIncludes.setIncludes(0, new String[] {"layout_fuel_statistic_chart"}, new int[] {1}, new int[] {com.ixlevio.R.layout.layout_fuel_statistic_chart});
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public FuelStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FuelStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields. Field 0 is the included chart binding,
        // the only case handled in onFieldChange.
        super(bindingComponent, root, 1
            , (CombinedChartBinding) bindings[1]
            );
        setContainedBinding(this.contentLayout);
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        // invalidateAll then replaces the all-ones initial flags with 0x4 and schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false. A value of the wrong type would throw a
        // ClassCastException in the cast below.
        if (com.ixlevio.datetimepicker.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The included chart binding is run in the same pass, after this binding's flags are
        // already reset.
        androidx.databinding.ViewDataBinding.executeBindingsOn(contentLayout);
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        contentLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        contentLayout.invalidateAll();
        requestRebind();
    }

        @Override
        public void setViewModel(com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel viewModel) {
            this.viewModel = viewModel;
        }

    private boolean onChangeContentLayout(CombinedChartBinding contentLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                // fieldId 0 stands for a change of the whole included binding. It sets bit 0x1, so
                // hasPendingBindings returns true until executeBindings resets the flags to 0.
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentLayout((CombinedChartBinding) object, fieldId);
        }
        return false;
    }

    // Bit flags of pending changes; all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
