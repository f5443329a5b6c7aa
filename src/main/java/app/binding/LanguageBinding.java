/*
 * Data-binding class for a language row that declares no variables. The constructor maps the
 * inflated tree into four slots and hands the three id-tagged views to LanguagePaletteBinding. It
 * then marks everything dirty. Because nothing is bound, executeBindings only clears the dirty
 * flags, and hasPendingBindings reports whether that has happened since the last invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;

public class LanguageBinding extends LanguagePaletteBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads dirty. invalidateAll sets it to 1 and executeBindings resets
     * it to 0. All reads and writes happen under the instance lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;

    public LanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count: the root at index 0 plus the three views given slots 1 to 3 in the
        // static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        // The flag is raised before the rebind request, so hasPendingBindings reports true until
        // executeBindings runs.
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object variable, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    static {
        // There are no included layouts. Each id is mapped to its slot index in the array that
        // mapBindings fills.
        IncludedLayouts includes = null;
        SparseIntArray viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.ixlevio.R.id.ll_language, 1);
        viewsWithIds.put(com.ixlevio.R.id.language_tv, 2);
        viewsWithIds.put(com.ixlevio.R.id.change_tv, 3);
        sIncludes = includes;
        sViewsWithIds = viewsWithIds;
    }

    private LanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as change_tv (3), language_tv (2) and ll_language (1), each cast to the
        // type the superclass constructor expects. A wrong view type fails here with
        // ClassCastException.
        super(bindingComponent, root, 0,  (LocoBrandColorTextView) bindings[3], (TextView) bindings[2],  (LinearLayout) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root ConstraintLayout held in slot 0; setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
}
