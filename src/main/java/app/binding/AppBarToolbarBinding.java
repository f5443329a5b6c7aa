/*
 * Binds an app-bar layout whose root is an AppBarLayout and whose toolbar view is wrapped in a
 * ToolbarBinding. The layout has no variables or observed fields, so binding work comes down to
 * one dirty flag. The public constructor maps the views into a two-slot array, and the private one
 * hands those slots to the base class. invalidateAll then schedules the first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ixlevio.R;

public class AppBarToolbarBinding extends AppBarLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    /**
     * Starting at -1 sets every bit, so pending work is reported even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AppBarToolbarBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills slot 0 with the root and slot 1 with the view whose id is registered
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppBarToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed; if the toolbar view is absent, a null
        // ToolbarBinding is passed instead of an exception being thrown.
        super(bindingComponent, root, 0
            , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
            , (AppBarLayout) bindings[0]
        );
        this.appBar.setTag(null);

        setRootTag(root);
        invalidateAll();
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
        // One dirty bit marks a full rebind; hasPendingBindings() reports pending work while it stays set.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so executing only clears the flag that invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no case, so every change is reported as not handled.
        switch (localFieldId) {
        }
        return false;
    }

}
