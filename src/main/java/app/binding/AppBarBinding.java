/*
 * Data-binding class for a layout whose root is an AppBarLayout holding an included toolbar. The
 * layout declares no variables, so a binding pass only clears a dirty flag. The public constructor
 * maps the view tree into a two-slot array, and the private one hands the slots to the superclass
 * and then marks everything dirty, which requests a first rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarBinding extends AppBarWithDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the mapped array receives the toolbar view; slot 0 is the root AppBarLayout.
        sViewsWithIds.put(com.ixlevio.R.id.toolbar, 1);
    }
    /**
     * Nonzero means a binding pass is pending. invalidateAll sets it to 1 and executeBindings
     * resets it to 0, and hasPendingBindings reads it under the same lock.
     */
    private long mDirtyFlags = -1L;

    public AppBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AppBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar slot is null when no view with that id was found, and then no
        // CustomToolbarBinding is created.
        super(bindingComponent, root, 0
            , bindings[1] != null ? CustomToolbarBinding.bind((View) bindings[1]) : null
            , (AppBarLayout) bindings[0]
            );
        this.appBar.setTag(null);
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
}
