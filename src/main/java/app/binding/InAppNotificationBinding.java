/*
 * Binds the in-app notification layout, which has views with ids for a timer text, a card, an
 * image, a title, a description and two action buttons, but no binding expressions or variables.
 * mapBindings fills eight slots: slot 0 is the root container and slots 1 to 7 follow the id
 * table. The constructor hands these slots to the superclass. The dirty mask only keeps the rebind
 * cycle working: invalidateAll sets it, executeBindings clears it, and no view is ever written.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;

public class InAppNotificationBinding extends InAppNotificationFragmentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The values are array indexes into the result of mapBindings, and the constructor's casts
     * depend on them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set and the binding reports pending work until its first
     * execution.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.timerTv, 1);
        sViewsWithIds.put(R.id.card, 2);
        sViewsWithIds.put(R.id.inAppNotifIv, 3);
        sViewsWithIds.put(R.id.inAppNotifTitle, 4);
        sViewsWithIds.put(R.id.inAppNotifDesc, 5);
        sViewsWithIds.put(R.id.cta1, 6);
        sViewsWithIds.put(R.id.cta2, 7);
    }

    public InAppNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private InAppNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle. The casts
        // follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (CardView) bindings[2]
            , (LocoButton) bindings[6]
            , (LocoBrandColorTextView) bindings[7]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[5]
            , (ImageView) bindings[3]
            , (LocoTextView) bindings[4]
            , (TextView) bindings[1]
            );
        // container is the slot 0 root; its tag is cleared once mapBindings has used it to find
        // the view.
        this.container.setTag(null);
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
                // Any nonzero value marks the binding dirty, and 0x1 is the only bit used here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
