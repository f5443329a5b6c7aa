/*
 * Data binding for a time-interval spinner layout, extending TimeIntervalSpinnerBinding. The
 * public constructor maps the layout's views into a two-slot array, reads slot 0 as the card and
 * slot 1 as the spinner, passes the spinner up, and marks everything dirty. The layout has no
 * variables or observed fields, so executeBindings only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public class SpinnerTimeIntervalBinding extends TimeIntervalSpinnerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Places the view found by this id in slot 1 of the array that mapBindings returns, which
        // the private constructor reads as the spinner.
        sViewsWithIds.put(R.id.spinner_time_interval, 1);
    }

    // non-zero while a rebind is pending
    private long dirtyFlags = -1L;

    // views
    @NonNull
    private final CardView spinnerCard;

    public SpinnerTimeIntervalBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private SpinnerTimeIntervalBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatSpinner) bindings[1]
        );
        this.spinnerCard = (CardView) bindings[0];
        // The card's tag is cleared once mapping is done, and setRootTag then links root to this
        // binding so the binding can be found from the view.
        this.spinnerCard.setTag(null);

        setRootTag(root);
        // Sets dirtyFlags and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    // returns true if a pending binding exists
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // marks the binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
