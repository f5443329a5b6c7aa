/*
 * Data-binding holder for a card that wraps a fuel tank spinner, with no variables and no observed
 * fields. The public constructor maps the view tree into two slots, and the private one hands the
 * spinner slot to SpinnerBaseBinding. Rebinding only clears a dirty flag, because there are no
 * expressions to evaluate.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class FuelTankBinding extends SpinnerBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();

        // Slot 1 is the spinner, and the private constructor reads slot 0 as the CardView root.
        sViewsWithIds.put(com.ixlevio.R.id.spinner_fuel_tank, 1);
    }

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true until the first
     * executeBindings clears the flag to 0.
     */
    private long mDirtyFlags = -1L;

    private final androidx.cardview.widget.CardView spinnerCard;

    public FuelTankBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private FuelTankBinding(androidx.databinding.DataBindingComponent bindingComponent, View
            view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[1]
        );

        this.spinnerCard = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag that mapBindings read on this view, so the tag is not left on the live
        // card.
        this.spinnerCard.setTag(null);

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
