/*
 * Implements VerifyPhoneNoBinding for a layout with an included phone-number widget, a title, a
 * text, a send button and a progress indicator. The constructor maps the view tree into a six-slot
 * array, passes the typed slots to the superclass, links the included binding, and marks
 * everything dirty. A change reported by the included binding sets a dirty bit. executeBindings
 * clears the bits and rebinds only the included layout, because this layout declares no variables
 * of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;

public class PhoneNumberOtpBinding extends VerifyPhoneNoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots, matching the count given to mapBindings: slot 0 is the root, slot 1 the
        // included layout, slots 2 to 5 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"widget_phone_number"},
            new int[] {1},
            new int[] {com.ixlevio.R.layout.widget_phone_number});
        // Each id is mapped to its slot, and the superclass call below reads slots 2 to 5 by the
        // same positions, so the two must stay in step.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlevio.R.id.title, 2);
        sViewsWithIds.put(com.ixlevio.R.id.textView, 3);
        sViewsWithIds.put(com.ixlevio.R.id.send_otp, 4);
        sViewsWithIds.put(com.ixlevio.R.id.progress_bar, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public PhoneNumberOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PhoneNumberOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the included binding, tracked as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (WidgetPhoneNumberBinding) bindings[1]
            , (LoadingIndicatorView) bindings[5]
            , (LocoButton) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(includedLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the root carried for view mapping, now that the root has been found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with bit 1 only, then invalidates the included
                // layout as well, so a full refresh also rebinds the widget.
                mDirtyFlags = 0x2L;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are read under the lock. The included binding is asked afterwards, outside
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is rejected.
        return false;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included phone-number binding, the only observed field counted
            // in the superclass call.
            case 0 :
                return onChangePhoneNumber((WidgetPhoneNumberBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePhoneNumber(WidgetPhoneNumberBinding PhoneNumber, int fieldId) {
        // field id 0 stands for a change of all properties
        if (fieldId == 0) {
            // Other field ids fall through to false, so no rebind is scheduled for them.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before delegating, so a change that arrives during the included
            // rebind sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includedLayout);
    }
    // bit 0: included phone number layout changed; bit 1: full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
