/*
 * Binds a two-button row, a cancel pair and an add-money pair that are each a LinearLayout holding
 * a brand-color text view, for a layout with no variables and no observable fields. The public
 * constructor has mapBindings fill a five-slot array using the static id table. The private
 * constructor passes those slots to the superclass and then marks everything dirty, so a first
 * binding pass is requested at once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;

public class AddMoneyButtonsBinding extends PartialTransactMoneyButtonBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 so every bit reads as dirty before the first pass. invalidateAll sets it to 1
     * and executeBindings clears it to 0, and hasPendingBindings only tests it against zero.
     */
    private long mDirtyFlags = -1L;

    public AddMoneyButtonsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a pass does nothing but clear the flags;
            // the lock keeps this reset from interleaving with invalidateAll.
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
        // Slot 0 is left for the root, and the four ids take slots 1 to 4. The private constructor
        // reads the views back by these same indices, so both places must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlevio.R.id.button_cancel_ll, 1);
        sViewsWithIds.put(com.ixlevio.R.id.button_cancel_tv, 2);
        sViewsWithIds.put(com.ixlevio.R.id.button_add_money_ll, 3);
        sViewsWithIds.put(com.ixlevio.R.id.button_add_money_tv, 4);
    }

    private AddMoneyButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are the add-money layout and text, 1 and 2 are the cancel layout and text,
        // and 0 is the root LinearLayout. An index that points at the wrong slot gives a
        // ClassCastException or binds the wrong view.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3],
                (LocoBrandColorTextView) bindings[4], (LinearLayout) bindings[1],
                (LocoBrandColorTextView) bindings[2], (LinearLayout) bindings[0]);
        this.rightLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
