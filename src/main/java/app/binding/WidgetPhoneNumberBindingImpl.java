/*
 * Builds the concrete data binding for the phone number widget by mapping the view tree into a
 * numbered array and handing the typed entries to WidgetPhoneNumberBinding. A static table assigns
 * ten view ids to array slots 1 to 10, with slot 0 holding the root. The public constructor fills
 * an 11-slot array through mapBindings, and the private one casts each slot to its field. The
 * dirty flag only records that a rebind is pending: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorImageView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

/**
 * Data-binding variant of the add phone number layout, built on WidgetPhoneNumberBinding. It has no
 * variables, so binding only clears the dirty state.
 */
public class WidgetPhoneNumberBindingImpl extends WidgetPhoneNumberBinding {

    /**
     * Null, so mapBindings handles no included layouts; the view in slot 1 is instead wrapped with
     * ButtonBinding.bind in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are their slot in the bindings array. Each value must match the
     * index cast in the private constructor; for example, contacts_iv at 8 becomes the
     * AppCompatImageView argument.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlevio.R.id.add_phone_no_layout, 1);
        sViewsWithIds.put(com.ixlevio.R.id.ll_country_code, 2);
        sViewsWithIds.put(com.ixlevio.R.id.tv_flag, 3);
        sViewsWithIds.put(com.ixlevio.R.id.country_code, 4);
        sViewsWithIds.put(com.ixlevio.R.id.iv_down_arrow, 5);
        sViewsWithIds.put(com.ixlevio.R.id.number_input_textfield, 6);
        sViewsWithIds.put(com.ixlevio.R.id.et_number, 7);
        sViewsWithIds.put(com.ixlevio.R.id.contacts_iv, 8);
        sViewsWithIds.put(com.ixlevio.R.id.ll_progress, 9);
        sViewsWithIds.put(com.ixlevio.R.id.tv_invalid_phone, 10);
    }

    public WidgetPhoneNumberBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at index 0 plus the ten ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WidgetPhoneNumberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, and the 0 is the local
        // field count. Only slot 1 is null-checked before wrapping; the other slots are cast as
        // they are.
        super(bindingComponent, root, 0
                , bindings[1] != null ? ButtonBinding.bind((View) bindings[1]) : null
                , (AppCompatImageView) bindings[8]
                , (TextView) bindings[4]
                , (LocoTextInputEditText) bindings[7]
                , (LocoBrandColorImageView) bindings[5]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[9]
                , (LocoTextInputLayout) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
        );
        // containerLayout is the root from slot 0; its tag is cleared after mapping, and
        // setRootTag then records this binding on the root view.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from invalidateAll until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so running bindings only resets the flag, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
