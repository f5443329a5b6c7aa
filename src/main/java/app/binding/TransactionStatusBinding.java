/*
 * Data-binding holder for a transaction status dialog layout with eleven ID-mapped views and no
 * variables. The public constructor asks mapBindings for twelve slots: index 0 for the root
 * ConstraintLayout and indices 1 to 11 for the IDs in the static table. The private constructor
 * casts each slot and passes them to DialogTransactionStatusBinding. Rebinding only resets the
 * dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class TransactionStatusBinding extends DialogTransactionStatusBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();

        // These numbers are slot indices into the bindings array and must agree with the casts in
        // the private constructor. For instance, tv_call_us is put at 11, and bindings[11] is cast
        // to LocoBrandColorTextView.
        sViewsWithIds.put(com.ixlevio.R.id.l_trasaction_status, 1);
        sViewsWithIds.put(com.ixlevio.R.id.iv_processing_icon, 2);
        sViewsWithIds.put(com.ixlevio.R.id.tv_transaction_status, 3);
        sViewsWithIds.put(com.ixlevio.R.id.iv_close, 4);
        sViewsWithIds.put(com.ixlevio.R.id.tv_payment_amount, 5);
        sViewsWithIds.put(com.ixlevio.R.id.tv_transaction_date, 6);
        sViewsWithIds.put(com.ixlevio.R.id.tv_status_msg, 7);
        sViewsWithIds.put(com.ixlevio.R.id.guideLine, 8);
        sViewsWithIds.put(com.ixlevio.R.id.tv_trasaction_id, 9);
        sViewsWithIds.put(com.ixlevio.R.id.call_small, 10);
        sViewsWithIds.put(com.ixlevio.R.id.tv_call_us, 11);
    }

    /**
     * The initial -1 makes hasPendingBindings return true before any binding has executed.
     * invalidateAll sets the flag to 1 and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public TransactionStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }

    private TransactionStatusBinding(androidx.databinding.DataBindingComponent bindingComponent, View
            view, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order, so each cast is
        // matched by index. For example, bindings[10], the call_small view, comes first, and
        // bindings[0], the root, comes sixth.
        super(bindingComponent, view, 0
                , (com.ixlevio.common.widget.LocoBrandColorImageView) bindings[10]
                , (android.view.View) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.ixlevio.common.widget.LocoBrandColorTextView) bindings[11]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
        );
        // footerLayout is a superclass field filled by the call above, and its leftover binding
        // tag is cleared here.
        this.footerLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    protected void executeBindings() {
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
        requestRebind();
    }


}
