/*
 * Data binding implementation for a layout whose only bound view is a TextView at its root. The
 * layout declares no variables and no observable fields, so a rebind has nothing to write and only
 * clears the dirty flags. mDirtyFlags records whether a rebind is pending: invalidateAll marks it
 * and requests a rebind, executeBindings resets it, and hasPendingBindings reads it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleTextBindingImpl extends TitleTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts nonzero, so the binding counts as pending until the first executeBindings clears it;
     * the constructor also sets it to 1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public TitleTextBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for one bound view, so the array has one slot, and slot 0 holds the
        // root TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TitleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[0]);
        // Clearing the tag that mapBindings read keeps that tag from staying on the live view;
        // setRootTag then ties this binding to the root.
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables or expressions there is nothing to apply, so a rebind only marks
            // the binding clean; the lock matches the one used by hasPendingBindings and
            // invalidateAll.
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
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set under the lock, and requestRebind is called outside it, so the lock
            // is not held while the rebind is requested.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // The layout tracks no observable fields, so no change is ever reported.
        return false;
    }
}
