/*
 * Data-binding class for a retry layout that declares no variables. The public constructor uses
 * mapBindings to gather the root and four id-mapped children into an array. The private
 * constructor casts those slots to typed views for the ButtonBarBinding superclass constructor.
 * Because there is nothing to bind, executeBindings only clears the dirty flag, and setVariable
 * and onFieldChange always return false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public class RetryViewBinding extends ButtonBarBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps each child id to its slot in the bindings array. Slot 0 is not in this map and is cast
     * to the RelativeLayout below, so the numbering here starts at 1.
     */
    private static final SparseIntArray SPARSE_IDS;
    private long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_IDS = sparseIntArray;
        sparseIntArray.put(R.id.tv_failure_cause, 1);
        SPARSE_IDS.put(R.id.tv_oops, 2);
        SPARSE_IDS.put(R.id.tv_try_reload, 3);
        SPARSE_IDS.put(R.id.reload_button, 4);
    }

    public RetryViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array size: slot 0 plus the four ids mapped in SPARSE_IDS.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, SPARSE_IDS));
    }

    private RetryViewBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (RelativeLayout) bindings[0],
                (LocoButton) bindings[4],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3]);
        // -1 sets every flag bit; invalidateAll then narrows the flags to 1 and requests a rebind.
        this.dirtyFlags = -1;
        this.container.setTag(null);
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
            // Nonzero after construction or invalidateAll, and zero once executeBindings has run.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view gets a value; only the flag is reset, so hasPendingBindings then returns
            // false.
            dirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }
}
