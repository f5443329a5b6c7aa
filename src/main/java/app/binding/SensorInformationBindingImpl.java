/*
 * Connects the sensor information screen's data-binding layout to its views and included
 * sub-bindings. Static tables describe a 15-slot view map: slot 0 is the root, the root includes
 * an app bar layout in slot 2, the view in slot 1 includes seven layouts in slots 3 to 9, and five
 * ids map to slots 10 to 14. The constructor casts those slots into fields, registers the included
 * bindings and invalidates everything. After that, mDirtyFlags, guarded by synchronized(this),
 * records what needs rebinding. executeBindings, hasPendingBindings, invalidateAll and
 * setLifecycleOwner pass their work on to errorLayout and the seven included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.sensor.viewmodels.SensorInformationViewModel;

public class SensorInformationBindingImpl extends SensorInformationBinding {

    /**
     * Describes which layouts are included under which parent slot, and the slot each included
     * binding is stored in.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot indexes, so mapBindings can place views that carry an id but no
     * binding expression.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ImageTextBinding mboundView01;
    private final ImageTextBinding mboundView11;
    private final ImageTextBinding mboundView02;
    private final ImageTextBinding mboundView12;
    private final ImageTextBinding mboundView03;
    private final ImageTextBinding mboundView13;
    private final ImageTextBinding mboundView04;
    private final ConstraintLayout mboundView0;
    /**
     * Bit field of pending changes: bit 1 is set when the app bar binding reports a change, and 4
     * is the value invalidateAll stores.
     */
    private long mDirtyFlags;

    static {
        // 15 must match the slot count passed to mapBindings, since the highest index used is 14.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"partial_appbar_layout"}, new int[]{2}, new int[]{com.ixlevio.R.layout.partial_appbar_layout});
        // Seven copies of one layout are included under slot 1, in slots 3 to 9. These are the
        // seven bindings later held in mboundView01 through mboundView04.
        sIncludes.setIncludes(1, new String[]{"layout_sensor_info_shimmer", "layout_sensor_info_shimmer", "layout_sensor_info_shimmer", "layout_sensor_info_shimmer", "layout_sensor_info_shimmer", "layout_sensor_info_shimmer", "layout_sensor_info_shimmer"}, new int[]{3, 4, 5, 6, 7, 8, 9}, new int[]{com.ixlevio.R.layout.layout_sensor_info_shimmer, com.ixlevio.R.layout.layout_sensor_info_shimmer, com.ixlevio.R.layout.layout_sensor_info_shimmer, com.ixlevio.R.layout.layout_sensor_info_shimmer, com.ixlevio.R.layout.layout_sensor_info_shimmer, com.ixlevio.R.layout.layout_sensor_info_shimmer, com.ixlevio.R.layout.layout_sensor_info_shimmer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 10);
        sViewsWithIds.put(R.id.vehicle_display_number_tv, 11);
        sViewsWithIds.put(R.id.last_updated_tv, 12);
        sViewsWithIds.put(R.id.recycler_view_container_ll, 13);
        sViewsWithIds.put(R.id.sensor_data_rv, 14);
    }

    public SensorInformationBindingImpl(DataBindingComponent bindingComponent, View view) {
        // mapBindings walks the view tree once and returns the 15-slot array, indexed as set up in
        // the static block.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private SensorInformationBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 is the count of observed local fields; the only one is the app bar binding, with
        // local field id 0. Each cast depends on the slot numbers in sIncludes and sViewsWithIds;
        // e.g. slot 12 is last_updated_tv and slot 2 is the app bar binding.
        super(bindingComponent, view, 1, (TextView) bindings[12], (LinearLayout) bindings[1], (FrameLayout) bindings[13], (RecyclerView) bindings[14], (SwipeRefreshLayout) bindings[10], (AppBarLayoutBinding) bindings[2], (TextView) bindings[11]);
        // All bits set marks everything dirty. invalidateAll at the end of the constructor then
        // replaces it with 4.
        this.mDirtyFlags = -1;
        // Clears the tags these views carried for mapBindings, so the tags are free for other use
        // afterwards.
        this.llLoader.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.mboundView01 = (ImageTextBinding) bindings[3];
        // Registers each included binding with this one as its container. The order of the fields
        // follows the slots, 3 to 9.
        setContainedBinding(this.mboundView01);
        this.mboundView11 = (ImageTextBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.mboundView02 = (ImageTextBinding) bindings[5];
        setContainedBinding(this.mboundView02);
        this.mboundView12 = (ImageTextBinding) bindings[6];
        setContainedBinding(this.mboundView12);
        this.mboundView03 = (ImageTextBinding) bindings[7];
        setContainedBinding(this.mboundView03);
        this.mboundView13 = (ImageTextBinding) bindings[8];
        setContainedBinding(this.mboundView13);
        this.mboundView04 = (ImageTextBinding) bindings[9];
        setContainedBinding(this.mboundView04);
        // errorLayout is an inherited field that the superclass constructor fills.
        setContainedBinding(this.errorLayout);
        setRootTag(view);
        // Runs once at the end of construction, after every contained binding is assigned, because
        // invalidateAll() calls into each of them.
        invalidateAll();
    }

    /**
     * Only fieldId 0 counts as a change. It sets bit 1 and returns true, which tells
     * ViewDataBinding to schedule a rebind; any other field id is ignored and returns false.
     */
    private boolean onChangeAppBarBinding(AppBarLayoutBinding appBarLayoutBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the app bar binding, the single observed field declared to the
        // superclass. Changes reported for any other local id are refused.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeAppBarBinding((AppBarLayoutBinding) object, fieldId);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is passed on to errorLayout and to each of the seven included bindings, so
        // LiveData inside them is observed with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
        this.mboundView11.setLifecycleOwner(lifecycleOwner);
        this.mboundView02.setLifecycleOwner(lifecycleOwner);
        this.mboundView12.setLifecycleOwner(lifecycleOwner);
        this.mboundView03.setLifecycleOwner(lifecycleOwner);
        this.mboundView13.setLifecycleOwner(lifecycleOwner);
        this.mboundView04.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(SensorInformationViewModel sensorInformationViewModel) {
        // Only stores the view model. It sets no dirty flag and requests no rebind.
        this.mViewModel = sensorInformationViewModel;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the nested bindings run, so any bit set
        // while they run is kept for the next pass. This binding updates no views of its own here.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.errorLayout);
        ViewDataBinding.executeBindingsOn(this.mboundView01);
        ViewDataBinding.executeBindingsOn(this.mboundView11);
        ViewDataBinding.executeBindingsOn(this.mboundView02);
        ViewDataBinding.executeBindingsOn(this.mboundView12);
        ViewDataBinding.executeBindingsOn(this.mboundView03);
        ViewDataBinding.executeBindingsOn(this.mboundView13);
        ViewDataBinding.executeBindingsOn(this.mboundView04);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted. Any other id returns false, which tells the caller
        // this binding has no such variable.
        if (com.ixlevio.datetimepicker.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((SensorInformationViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags under the lock first, then asks errorLayout and each included
        // binding in turn, and stops at the first one that has work pending.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.errorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView01.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView11.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView02.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView12.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView03.hasPendingBindings()) {
            return true;
        }
        if (this.mboundView13.hasPendingBindings()) {
            return true;
        }
        return this.mboundView04.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all flags with 4 under the lock, then calls invalidateAll() on each contained binding
            // before requestRebind().
            this.mDirtyFlags = 4;
        }
        this.errorLayout.invalidateAll();
        this.mboundView01.invalidateAll();
        this.mboundView11.invalidateAll();
        this.mboundView02.invalidateAll();
        this.mboundView12.invalidateAll();
        this.mboundView03.invalidateAll();
        this.mboundView13.invalidateAll();
        this.mboundView04.invalidateAll();
        // Requests the rebind last, after every nested binding has been invalidated, so the next
        // pass finds them all marked dirty.
        requestRebind();
    }
}
