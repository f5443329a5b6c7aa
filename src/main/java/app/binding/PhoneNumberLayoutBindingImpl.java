/*
 * Concrete data binding for the phone number input layout. The public constructor maps the
 * inflated view tree into a 13-slot array. The private constructor casts each slot into the
 * superclass fields, binds the included button layout, tags the root and schedules a first binding
 * pass. The layout declares no variables, so the dirty-flag cycle is minimal: invalidateAll sets a
 * flag and requests a rebind, hasPendingBindings reports that flag, and executeBindings clears it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public class PhoneNumberLayoutBindingImpl extends PhoneNumberLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each id to its slot in the bindings array. Slots 0 and 1 are not id-mapped here;
        // they hold the root layout and the ConstraintLayout cast below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.add_phone_no_layout, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.country_code_ll, 4);
        sViewsWithIds.put(R.id.flag_tv, 5);
        sViewsWithIds.put(R.id.country_code_tv, 6);
        sViewsWithIds.put(R.id.down_arrow_iv, 7);
        sViewsWithIds.put(R.id.loco_separator, 8);
        sViewsWithIds.put(R.id.number_et, 9);
        sViewsWithIds.put(R.id.contacts_iv, 10);
        sViewsWithIds.put(R.id.progress_ll, 11);
        sViewsWithIds.put(R.id.invalid_phone_tv, 12);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout2;

    public PhoneNumberLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot index, 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PhoneNumberLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is an included layout, so it gets its own ButtonBinding, and that argument
        // becomes null when the view is absent.
        super(bindingComponent, root, 0
            , bindings[2] != null ? ButtonBinding.bind((android.view.View) bindings[2]) : null
            , (com.ixlevio.common.newWidgets.LocoImageView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.ixlevio.common.newWidgets.LocoTextView) bindings[6]
            , (com.ixlevio.common.newWidgets.LocoImageView) bindings[7]
            , (com.ixlevio.common.newWidgets.LocoTextView) bindings[5]
            , (com.ixlevio.common.newWidgets.LocoTextView) bindings[12]
            , (com.ixlevio.common.newWidgets.LocoSeparator) bindings[8]
            , (com.ixlevio.common.widget.LocoTextInputEditText) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ixlevio.common.widget.LocoProgressBar) bindings[11]
            , (com.ixlevio.common.newWidgets.LocoTextView) bindings[3]
            );
        this.rootLayout2 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clearing both tags removes the markers used during mapping, so neither view keeps a
        // stale tag.
        this.rootLayout2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, so a fresh instance counts as having pending bindings until
     * executeBindings first runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
