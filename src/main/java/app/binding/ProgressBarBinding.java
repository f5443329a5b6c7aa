/*
 * Implements the data-binding form of the loader layout: a LinearLayout root holding an animated
 * progress view. The layout declares no variables and observes no fields, so pending work is
 * tracked by a single dirty flag. The constructor sets the flag and requests a rebind, and
 * executeBindings only clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.BrandColourLottieAnimationView;

public class ProgressBarBinding extends ViewLoaderBinding {

    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to bit 1, and
     * executeBindings clears it to zero, which is the value hasPendingBindings reads.
     */
    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps progress_bar to slot 1 of the array that mapBindings fills. Slot 0 holds the root,
     * which is why 2 slots are requested below.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.progress_bar, 1);
    }
    public ProgressBarBinding(DataBindingComponent bindingToken, View root) {
        this(bindingToken, root, ViewDataBinding.mapBindings(bindingToken, root, 2, INCLUDES, VIEW_ID_MAP));
    }
    private ProgressBarBinding(DataBindingComponent bindingToken, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, and onFieldChange reports no change for any
        // field.
        super(bindingToken, root, 0
                , (LinearLayout) bindings[0], (BrandColourLottieAnimationView) bindings[1]
        );
        this.loaderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags lock on this binding, so a rebind request and
        // executeBindings see a consistent value.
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
            return mDirtyFlags != 0;
        }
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
