/*
 * Binds a transaction method row layout with a title, a subtitle, a fee text, a total amount text
 * and a plain view, none of them driven by binding expressions or variables. mapBindings fills six
 * slots: slot 0 is the root layout and slots 1 to 5 come from the id table. The constructor passes
 * these slots to the superclass in its parameter order. The dirty mask only keeps the rebind cycle
 * working: invalidateAll sets it and requests a rebind, executeBindings clears it, and no view is
 * written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public class ItemTransactionMethodBinding extends ItemTxnConvFeeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 leaves every bit set, so the row counts as dirty until it is first executed.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tv_txn_method_title, 1);
        sViewsWithIds.put(R.id.tv_txn_conv_fee, 2);
        sViewsWithIds.put(R.id.tv_txn_method_sub_title, 3);
        sViewsWithIds.put(R.id.total_amt, 4);
        sViewsWithIds.put(R.id.guidance, 5);
    }

    /**
     * The slot 0 root is kept here because the superclass constructor takes only the five views
     * with ids.
     */
    private final ConstraintLayout rootLayout;

    public ItemTransactionMethodBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTransactionMethodBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has anything to handle and returns false.
        super(bindingComponent, root, 0
            , (View) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used to find this root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
