/*
 * Data-binding implementation for a PIN entry screen whose ConstraintLayout root holds a PIN edit
 * text, a change-number link, number and timer texts, a resend text and a loading indicator. The
 * layout has no includes, variables or expressions. executeBindings only clears the dirty flags,
 * so the binding's job is to hand typed views to the superclass.
 */
package app.binding;

import android.view.View;

public class OtpBindingImpl extends PinEntryBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ixlevio.R.id.textView2, 1);
        sViewsWithIds.put(com.ixlevio.R.id.number_text, 2);
        sViewsWithIds.put(com.ixlevio.R.id.change_number, 3);
        sViewsWithIds.put(com.ixlevio.R.id.et_otp, 4);
        sViewsWithIds.put(com.ixlevio.R.id.resend_sms, 5);
        sViewsWithIds.put(com.ixlevio.R.id.time, 6);
        sViewsWithIds.put(com.ixlevio.R.id.progress_bar, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public OtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven ids in sViewsWithIds at 1 to 7. sIncludes is
        // null because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OtpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no locally observed fields, which is why onFieldChange has no cases and
        // always returns false.
        super(bindingComponent, root, 0
            , (com.ixlevio.common.widget.LocoBrandColorTextView) bindings[3]
            , (com.ixlevio.common.widget.PinEntryEditText) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (com.ixlevio.common.animation.indicators.LoadingIndicatorView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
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
            // Sets only bit 1, replacing the all-ones starting value. hasPendingBindings stays
            // true until the next executeBindings resets the flags to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Bit flags of pending changes; all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
