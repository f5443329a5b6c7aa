/*
 * Binds a fuel passbook detail layout: fourteen id-mapped rows and value views, plus an included
 * spinner layout whose SpinnerBaseBinding is observed as local field 0. The parent passes the
 * lifecycle owner, invalidation, pending-work checks and execution on to the included binding, so
 * the two rebind together. Dirty bit 0x1 records a change reported by the spinner binding, and bit
 * 0x2 records a full invalidation. executeBindings clears both bits and then runs the included
 * binding's pending work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public class PassbookDetailBindingImpl extends PassbookDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sixteen slots, one per bindings entry; the include is declared on slot 0, the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // The included layout is tagged layout_fuel_tank_spinner inside the root and lands in slot
        // 1 as a binding rather than a view.
        sIncludes.setIncludes(0, new String[]{"layout_fuel_tank_spinner"}, new int[]{1}, new int[]{R.layout.layout_fuel_tank_spinner});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fuel_capacity_title, 2);
        sViewsWithIds.put(R.id.fuel_capacity_tv, 3);
        sViewsWithIds.put(R.id.fuel_consumption_ll, 4);
        sViewsWithIds.put(R.id.fuel_consumption_tv, 5);
        sViewsWithIds.put(R.id.distance_travelled_ll, 6);
        sViewsWithIds.put(R.id.distance_travelled_tv, 7);
        sViewsWithIds.put(R.id.fuel_efficiency_ll, 8);
        sViewsWithIds.put(R.id.fuel_efficiency_tv, 9);
        sViewsWithIds.put(R.id.average_speed_ll, 10);
        sViewsWithIds.put(R.id.average_speed_tv, 11);
        sViewsWithIds.put(R.id.refuel_ll, 12);
        sViewsWithIds.put(R.id.refuel_tv, 13);
        sViewsWithIds.put(R.id.fuel_theft_ll, 14);
        sViewsWithIds.put(R.id.fuel_theft_tv, 15);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public PassbookDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: 0 is the root, 1 is the included spinner binding, and 2 to 15 are the ids
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PassbookDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included binding. The arguments follow
        // the base class's parameter order, not slot order; for example, the pair from slots 10
        // and 11 comes first.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[14]
            , (LocoBrandColorTextView) bindings[15]
            , (SpinnerBaseBinding) bindings[1]
            , (LinearLayout) bindings[12]
            , (LocoBrandColorTextView) bindings[13]
        );
        // Registers the included binding with this one, so its changes reach onFieldChange as
        // local field 0.
        setContainedBinding(this.layoutFuelTankSpinner);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included binding, so both layouts share one lifecycle.
        this.layoutFuelTankSpinner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // clear.
        if (this.layoutFuelTankSpinner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit 0x2 is set here; the included binding is invalidated
            // separately on the next line.
            mDirtyFlags = 0x2L;
        }
        this.layoutFuelTankSpinner.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after this binding's flags are cleared.
        executeBindingsOn(layoutFuelTankSpinner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included SpinnerBaseBinding registered in the constructor.
            case 0 :
                return onChangeFuelTankSpinner((SpinnerBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFuelTankSpinner(SpinnerBaseBinding FuelTankSpinner, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets bit 0x1 and asks for a rebind; any other field id returns false
            // and leaves the flags unchanged.
            case 0:
                {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

}
