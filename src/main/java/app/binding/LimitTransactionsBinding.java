/*
 * Concrete data binding for a limit transactions layout, filling the fields of LimitActiveBinding
 * from an array that mapBindings builds. The static block maps view ids to array slots 2 through
 * 12, and the public constructor collects thirteen slots before the private one casts each slot to
 * its view type. Binding state is one dirty-flag word: invalidateAll marks it and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.common.widget.LocoProgressBar;

public class LimitTransactionsBinding extends LimitActiveBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds;
    private long mDirtyFlags;

	static {
		SparseIntArray sparseIntArray = new SparseIntArray();
		viewIds = sparseIntArray;
		sparseIntArray.put(com.ixlevio.R.id.layout_bottom_bar, 2);
		sparseIntArray.put(com.ixlevio.R.id.limitNameTv, 3);
		sparseIntArray.put(com.ixlevio.R.id.limitAmountTv, 4);
		sparseIntArray.put(com.ixlevio.R.id.activeSinceTitleTv, 5);
		sparseIntArray.put(com.ixlevio.R.id.activeSinceTv, 6);
		sparseIntArray.put(com.ixlevio.R.id.horizontalLine3, 7);
		sparseIntArray.put(com.ixlevio.R.id.usedTillNowTitleTv, 8);
		sparseIntArray.put(com.ixlevio.R.id.usedTillNowTv, 9);
		sparseIntArray.put(com.ixlevio.R.id.textView10, 10);
		sparseIntArray.put(com.ixlevio.R.id.limitTransactionsRv, 11);
		sparseIntArray.put(com.ixlevio.R.id.progressBar, 12);
	}

	public LimitTransactionsBinding(DataBindingComponent bindingComponent, View view) {
        // 13 is the slot count: viewIds covers slots 2 to 12, and slots 0 and 1, cast later to the
        // FrameLayout and the CardView, have no viewIds entry.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includes, viewIds));
    }

    @Override
	protected void executeBindings() {
		synchronized (this) {
			this.mDirtyFlags = 0L;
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
			return this.mDirtyFlags != 0L;
		}
    }

    @Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 1L;
		}
		requestRebind();
    }


	private LimitTransactionsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
		// Slot 2 is an included layout; its ProceedLoaderBinding is built only when the view
		// exists, otherwise null is passed.
		super(bindingComponent, view, 0, (TextView) bindings[5], (TextView) bindings[6], (FrameLayout) bindings[0], (View) bindings[7],
				bindings[2] != null ? ProceedLoaderBinding.bind((View) bindings[2]) : null, (TextView) bindings[4], (CardView) bindings[1], (TextView) bindings[3],
				(RecyclerView) bindings[11], (LocoProgressBar) bindings[12], (TextView) bindings[10], (TextView) bindings[8], (TextView) bindings[9]);
		// Starts with all bits set; invalidateAll below then replaces this with 1 and requests a
		// rebind.
		this.mDirtyFlags = -1;
		this.frameLayout.setTag(null);
		this.parent.setTag(null);
		setRootTag(view);
		invalidateAll();
	}

    @Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
    }
}
