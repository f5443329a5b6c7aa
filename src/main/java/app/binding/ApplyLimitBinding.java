/*
 * Connects views found by id under a root to the fields of FormLayoutBinding through data binding;
 * there are no variables or observable fields to update. The constructor maps six ids to slots 1
 * to 6 of a seven-slot array, passes the cast views to the superclass, then marks everything dirty
 * so a rebind is requested. mDirtyFlags is the only state. invalidateAll sets it to 1,
 * executeBindings resets it to 0, and hasPendingBindings reports whether it is non-zero, all under
 * the object's own lock.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public class ApplyLimitBinding extends FormLayoutBinding {

    @SuppressLint("RestrictedApi")
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @SuppressLint("RestrictedApi")
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.input_layout_ll, 1);

        viewsWithIds.put(R.id.what, 2);
        viewsWithIds.put(R.id.limitAmountTv, 3);

        viewsWithIds.put(R.id.where, 4);
        viewsWithIds.put(R.id.limitNameTv, 5);

        viewsWithIds.put(R.id.applyLimitButton, 6);
    }

    /**
     * Starts at -1, so a freshly built binding counts as pending even before invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    @SuppressLint("RestrictedApi")
    public ApplyLimitBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 7 covers slot 0, which viewsWithIds never uses and which is read below as a
        // FrameLayout, plus the six ids mapped to slots 1 through 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private ApplyLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LocoButton) bindings[6],
                (FrameLayout) bindings[0],
                (LinearLayout) bindings[1],

                (LocoTextInputEditText)bindings[3],
                (LocoTextInputEditText) bindings[5],
                (LocoTextInputLayout)bindings[2],
                (LocoTextInputLayout)bindings[4]
                );
        // Clears the tag on buttonFrame once the views have been collected; setRootTag then
        // attaches this binding to the root.
        this.buttonFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so a rebind only marks the state clean. This lock pairs with the ones
        // in invalidateAll and hasPendingBindings.
        synchronized (this) {
            mDirtyFlags = 0;
        }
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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // Asks ViewDataBinding to schedule a rebind, which later runs executeBindings and brings
        // the flags back to 0.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
