/*
 * Data-binding implementation for a screen with a header image and four cards, dispatching their
 * clicks to a ProgressListener view model. Each clickable view gets a ClickListener carrying a
 * fixed number; ClickListener calls back into onClick, which maps numbers 1 to 4 to the four
 * vehicle types from VehicleTypes.source and number 5 to onComplete. Listeners are attached in
 * executeBindings only when the 0x4 flag set by invalidateAll is pending, and the constructor
 * calls invalidateAll so the first rebind attaches them. mDirtyFlags is read and cleared under the
 * object's lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ProgressListener;
import app.listener.ClickListener;
import app.vehicle.VehicleTypes;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoCardView;

public class ScreenDataBindingImpl extends ScreenDataBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 6 to 14 of the bindings array; slots 0 to 5 come from tagged
        // views, such as the root at slot 0 and the cards at slots 1 to 4, which the constructor
        // casts back out.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.size_range_layout, 6);
        sViewsWithIds.put(R.id.tv_vehicle_name, 7);
        sViewsWithIds.put(R.id.top_view, 8);
        sViewsWithIds.put(R.id.linearLayout6, 9);
        sViewsWithIds.put(R.id.iv_vehicle, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.textView8, 12);
        sViewsWithIds.put(R.id.textView13, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
    }

    /**
     * One listener per clickable view, each created with the number onClick switches on; the field
     * names match those numbers.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ScreenDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Allocates 15 slots, one more than the highest index (14) in sViewsWithIds, and hands the
        // filled array to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Stores the listener, marks flag 0x2 under the lock, notifies observers and schedules a
     * rebind; the listeners read mViewModel at click time, so a new value takes effect on the next
     * click.
     */
    @Override
    public void setViewModel(@Nullable final ProgressListener viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onClick(final int __internalId, final View v) {
        // The number comes from the ClickListener that fired: 1 to 4 are the first to fourth cards
        // and 5 is the header image, as wired in executeBindings.
        switch (__internalId) {
            case 1: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // Reads the field into a local so a concurrent setViewModel cannot change it
                // between the null check and the call.
                ProgressListener viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // VehicleTypes.source is static and may be null; in that case a card click is
                    // ignored.
                    VehicleTypes.VehicleTypeSource typeSource = VehicleTypes.source;
                    if (typeSource != null) {
                        viewModel.onProgress(typeSource.firstType());
                    }
                }
                break;
            }
            case 2: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                ProgressListener viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    VehicleTypes.VehicleTypeSource typeSource = VehicleTypes.source;
                    if (typeSource != null) {
                        viewModel.onProgress(typeSource.secondType());
                    }
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                ProgressListener viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    VehicleTypes.VehicleTypeSource typeSource = VehicleTypes.source;
                    if (typeSource != null) {
                        viewModel.onProgress(typeSource.thirdType());
                    }
                }
                break;
            }
            case 4: {


                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                ProgressListener viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    VehicleTypes.VehicleTypeSource typeSource = VehicleTypes.source;
                    if (typeSource != null) {
                        viewModel.onProgress(typeSource.fourthType());
                    }
                }
                break;
            }
            case 5: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                ProgressListener viewModel = this.mViewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // The header image click needs no vehicle type, only a non-null view model.
                    viewModel.onComplete();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change made while binding runs sets
        // fresh flags and triggers another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the 0x4 flag from invalidateAll attaches listeners; each card and the header get
        // the listener whose number onClick maps to them.
        if ((dirtyFlags & 0x4L) != 0) {
            // flag 4 is set by invalidateAll: attach the click listeners
            this.headerImage.setOnClickListener(mCallback5);
            this.firstCard.setOnClickListener(mCallback1);
            this.secondCard.setOnClickListener(mCallback2);
            this.thirdCard.setOnClickListener(mCallback3);
            this.fourthCard.setOnClickListener(mCallback4);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not handled.
        if (com.ixlevio.datetimepicker.BR.viewModel != variableId) {
            return false;
        }
        // The cast throws ClassCastException if the value is not a ProgressListener.
        setViewModel((ProgressListener) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any non-zero flag, including the initial all-ones value, counts as pending work.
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
            // Replaces all flags rather than adding one, leaving only the listener-wiring bit
            // pending.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    private ScreenDataBindingImpl(final DataBindingComponent bindingComponent, final View root0, final Object[] bindings) {
        // Casts each slot filled by mapBindings to the view type the superclass expects; the
        // indices must stay in step with sViewsWithIds and the layout's tags.
        super(bindingComponent, root0, 0,
                (ImageView) bindings[5], (ConstraintLayout) bindings[0], (LocoCardView) bindings[1],
                (LocoCardView) bindings[2], (LocoCardView) bindings[3], (LocoCardView) bindings[4],
                (ImageView) bindings[10], (RelativeLayout) bindings[9], (LoadingIndicatorView) bindings[14],
                (ConstraintLayout) bindings[6], (TextView) bindings[13], (TextView) bindings[12],
                (Toolbar) bindings[11], (View) bindings[8], (TextView) bindings[7]);
        // Clearing the tags set for binding lookup leaves these views' tag free for other use.
        this.headerImage.setTag(null);
        this.contentLayout.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        this.thirdCard.setTag(null);
        this.fourthCard.setTag(null);
        setRootTag(root0);
        // listeners
        mCallback5 = new ClickListener(this, 5);
        mCallback3 = new ClickListener(this, 3);
        mCallback4 = new ClickListener(this, 4);
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Sets the 0x4 flag and requests a rebind, so executeBindings attaches the click listeners
        // at least once.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }
}
