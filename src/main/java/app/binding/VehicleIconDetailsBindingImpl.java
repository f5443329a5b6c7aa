/*
 * Data binding for a ConstraintLayout root made of four included layouts plus a scroll view. The
 * static tables tell mapBindings where each include and each view with an id goes in a seven-slot
 * array, and the constructor casts the slots into the parent's fields. A change in an include sets
 * a bit in dirtyFlags, and hasPendingBindings reads those bits. executeBindings clears the bits
 * and runs the includes' own pending bindings, while invalidateAll and setLifecycleOwner pass
 * through to each include.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixlevio.R;
import com.ixlevio.vehicle1.viewModels.VehicleIconDetailsActivityViewModel;

public class VehicleIconDetailsBindingImpl extends VehicleIconDetailsBinding {
    /**
     * There are seven slots: 0 is the root, 1 the inner LinearLayout, 2 to 5 the includes and 6
     * the scroll view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    private static final SparseIntArray sViewsWithIds;

    static {
        // App bar and loader are included in the root layout, the vehicle detail sections in the inner LinearLayout
        sIncludes.setIncludes(0, new String[]{"partial_appbar_layout", "view_loader"}, new int[]{2, 5},
                new int[]{R.layout.partial_appbar_layout, R.layout.view_loader});
        sIncludes.setIncludes(1, new String[]{"vehicle_details_recyclerview_layout", "vehicle_details_layout"},
                new int[]{3, 4},
                new int[]{R.layout.vehicle_details_recyclerview_layout, R.layout.vehicle_details_layout});
        // scrollView is the only plain id lookup, and it lands in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 6);
    }

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark a change in the include with local field id 0, 1, 2 or 3,
     * and invalidateAll uses 32 (0x20). The starting value -1 has every bit set until the
     * constructor calls invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout mboundView1;

    public VehicleIconDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * fieldCount 4 matches the four local field ids handled in onFieldChange. Slots are cast by
     * position, so these types must agree with the include tables: slot 2 is the app bar, slots 3
     * and 4 the vehicle detail includes, and slot 5 the loader.
     */
    private VehicleIconDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
                , (ConstraintLayout) bindings[0]
                , (ViewLoaderBinding) bindings[5]
                , (ScrollView) bindings[6]
                , (AppBarLayoutBinding) bindings[2]
                , (ContentBinding) bindings[4]
                , (VehicleDetailsBinding3) bindings[3]
        );
        this.rootLayout.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers each include as a child binding of this one, and setRootTag lets this binding
        // be found again from root.
        setContainedBinding(this.headerBinding);
        setContainedBinding(this.toolbarBinding);
        setContainedBinding(this.footerBinding);
        setContainedBinding(this.sheetBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than viewModel returns false, which tells the caller that this binding has
        // no such variable.
        if (com.ixlevio.datetimepicker.BR.viewModel != variableId) {
            return false;
        }
        setViewModel((VehicleIconDetailsActivityViewModel) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock guards only the read of dirtyFlags; the includes are queried after it is
        // released.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (sheetBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
        toolbarBinding.invalidateAll();
        sheetBinding.invalidateAll();
        footerBinding.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the include order: 0 is the recyclerview layout, 1 the details
        // layout, 2 the app bar and 3 the loader. An unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVehicleDetailsRecyclerviewLayout((VehicleDetailsBinding3) object, fieldId);
            case 1:
                return onChangeVehicleDetailsLayout((ContentBinding) object, fieldId);
            case 2:
                return onChangeAppbarLayout((AppBarLayoutBinding) object, fieldId);
            case 3:
                return onChangeViewLoader((ViewLoaderBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVehicleDetailsRecyclerviewLayout(VehicleDetailsBinding3 recyclerviewLayout, int fieldId) {
        // Only fieldId 0 marks this include dirty. For example, starting from dirtyFlags 0, a
        // change here makes it 1, and a later loader change ORs in 8 to give 9.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVehicleDetailsLayout(ContentBinding detailsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAppbarLayout(AppBarLayoutBinding appbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewLoader(ViewLoaderBinding loader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarBinding.setLifecycleOwner(lifecycleOwner);
        sheetBinding.setLifecycleOwner(lifecycleOwner);
        footerBinding.setLifecycleOwner(lifecycleOwner);
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the includes run, so a change signalled during execution
            // sets its bit again and stays pending.
            dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(toolbarBinding);
        ViewDataBinding.executeBindingsOn(sheetBinding);
        ViewDataBinding.executeBindingsOn(footerBinding);
        ViewDataBinding.executeBindingsOn(headerBinding);
    }

    @Override
    public void setViewModel(VehicleIconDetailsActivityViewModel viewModel) {
        // Only stores the reference: no dirty bit is set, and executeBindings here does not read
        // mViewModel.
        this.mViewModel = viewModel;
    }
}
