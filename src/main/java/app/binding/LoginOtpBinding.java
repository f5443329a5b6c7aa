/*
 * Connects views found by id under a root to the fields of PinEntryBinding2 through data binding,
 * with no variables or observable fields. The constructor maps ten ids to slots 1 to 10 of an
 * eleven-slot array and casts each slot to the type the superclass constructor takes. It then
 * requests a rebind through invalidateAll. mDirtyFlags is the sole state: it is set to 1 on
 * invalidation, cleared to 0 in executeBindings, and read by hasPendingBindings under the same
 * lock.
 */
package app.binding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.ContactInfoCustomView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.PinEntryEditText;

public class LoginOtpBinding extends PinEntryBinding2 {

    @SuppressLint("RestrictedApi")
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @SuppressLint("RestrictedApi")
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.login_box, 1);

        viewsWithIds.put(R.id.textView2, 2);
        viewsWithIds.put(R.id.linearLayout5, 3);

        viewsWithIds.put(R.id.number_text, 4);
        viewsWithIds.put(R.id.change_number, 5);

        viewsWithIds.put(R.id.et_otp, 6);
        viewsWithIds.put(R.id.resend_sms, 7);

        viewsWithIds.put(R.id.time, 8);
        viewsWithIds.put(R.id.progress_bar, 9);

        viewsWithIds.put(R.id.layout_contact_info, 10);
    }

    /**
     * Starts at -1, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    @SuppressLint("RestrictedApi")
    public LoginOtpBinding(DataBindingComponent bindingComponent, View root) {
        // Size 11 covers slot 0, which viewsWithIds never uses and which is read below as a
        // ConstraintLayout, plus the ten mapped slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private LoginOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the superclass receives slot 5 first and slot 0
        // in the seventh position. Each cast pairs a slot with the type expected at that position,
        // and a wrong pairing throws ClassCastException.
        super(bindingComponent, root, 0
                , (LocoBrandColorTextView) bindings[5],
                (PinEntryEditText) bindings[6],
                (ContactInfoCustomView) bindings[10],

                (LinearLayout) bindings[3],
                (CardView) bindings[1],
                (TextView) bindings[4],

                (ConstraintLayout)bindings[0],
                (LoadingIndicatorView)bindings[9],
                (TextView) bindings[7],

                (TextView)bindings[2],
                (TextView) bindings[8]
        );
        // Clears the tag on contentLayout once the views are collected; setRootTag then attaches
        // this binding to the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // No bindings to apply, so this only marks the state clean, under the lock shared with
        // invalidateAll and hasPendingBindings.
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

    /**
     * Returns false because the binding observes no fields, so no field change leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
