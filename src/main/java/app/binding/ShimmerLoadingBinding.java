/*
 * Binds a shimmer loading placeholder: a ShimmerFrameLayout root, an inner LinearLayoutCompat and
 * three repeated title rows, in a layout with no variables or observable fields. The public
 * constructor has mapBindings fill five slots. The private constructor hands slot 0 to the
 * superclass, keeps slot 1 as a view, wraps slots 2 to 4 in ShimmerTitleBinding objects, and then
 * marks everything dirty so one pass is requested.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ShimmerLoadingBinding extends ShimmerLayoutBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every dirty bit before the first pass. invalidateAll sets it to 1 and
     * executeBindings clears it to 0, and hasPendingBindings tests only whether it is non-zero.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayoutCompat mboundView1;
    /**
     * Null when its binding slot was empty, which the constructor checks before calling bind. The
     * same holds for mboundView3 and mboundView4.
     */
    private final ShimmerTitleBinding mboundView2;
    private final ShimmerTitleBinding mboundView3;
    private final ShimmerTitleBinding mboundView4;

    public ShimmerLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass only clears the flags under the same
            // lock that invalidateAll uses.
            mDirtyFlags = 0L;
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
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // No view is mapped by id, so mapBindings adds no id-based entries to the five slots.
        sViewsWithIds = null;
    }

    private ShimmerLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ShimmerFrameLayout, which the superclass keeps as shimmerLayout.
        super(bindingComponent, root, 0, (ShimmerFrameLayout) bindings[0]);
        this.mboundView1 = (LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        Object itemOneView = bindings[2];
        // The null guard means an empty slot 2 leaves the field null instead of passing null to
        // bind. Slots 3 and 4 follow the same rule.
        this.mboundView2 = itemOneView != null ? ShimmerTitleBinding.bind((View) itemOneView) : null;
        Object itemTwoView = bindings[3];
        this.mboundView3 = itemTwoView != null ? ShimmerTitleBinding.bind((View) itemTwoView) : null;
        Object itemThreeView = bindings[4];
        this.mboundView4 = itemThreeView != null ? ShimmerTitleBinding.bind((View) itemThreeView) : null;
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, so a rebind it triggers never sees a half-built
        // object.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
