/*
 * Data binding for the fuel chart layout. The public constructor maps the root's views into a
 * six-slot array by id. The private constructor then hands slots 1 to 5 to the
 * CombinedChartBinding superclass and keeps slot 0 as the root layout. The layout has no variables
 * or observed fields, so the only state is a dirty-flag word guarded by the binding's own lock.
 * invalidateAll sets the flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.VerticalTextView;

public class FuelChartBinding extends CombinedChartBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts chartIdsPlaceholder = null;

	/**
	 * Maps each view id to its slot in the array filled by mapBindings; slot 0 is not listed and
	 * holds the root.
	 */
	@Nullable
	private static final SparseIntArray chartIdMap = new SparseIntArray();

	static {
		chartIdMap.put(com.ixlevio.R.id.fuel_chart_legend_ll, 1);
		chartIdMap.put(com.ixlevio.R.id.fuel_chart_y_axis_label_tv, 2);
		chartIdMap.put(com.ixlevio.R.id.fuelChart, 3);
		chartIdMap.put(com.ixlevio.R.id.fuel_chart_x_axis_label_tv, 4);
		chartIdMap.put(com.ixlevio.R.id.change_view_tv, 5);
	}

	private final ConstraintLayout rootLayout;
	public FuelChartBinding(@NonNull final DataBindingComponent bindingComponent,
			@NonNull final View root) {
		// The count of 6 covers the root slot plus the five mapped ids, so the indices 1 to 5 used
		// below stay in range.
		this(
				bindingComponent,
				root,
				mapBindings(bindingComponent, root, 6, chartIdsPlaceholder, chartIdMap));
	}
	@Override
	protected void executeBindings() {
		synchronized(this) {
			mDirtyFlags = 0x0L;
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
			if(mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags=1L;
		}
		requestRebind();
	}

	/**
	 * Starts with all bits set, so the binding reports pending work before executeBindings first
	 * runs.
	 */
	private long mDirtyFlags = -0x1L;


	@Override
	protected boolean onFieldChange(final int index, final Object object, final int bindingIndex) {
		return false;
	}


	private FuelChartBinding(
			@NonNull final DataBindingComponent bindingComponent,
			@NonNull final View root,
			final Object[] bindings
	) {
		// The local field count is 0, in line with onFieldChange, which never reports a change.
		super(bindingComponent, root, 0
				, (LocoBrandColorTextView) bindings[5]
				, (CombinedChart) bindings[3]
				, (LinearLayout) bindings[1]
				, (TextView) bindings[4]
				, (VerticalTextView) bindings[2]
		);
		// Slot 0 is the root as mapped by mapBindings, and the cast requires the layout's root to
		// be a ConstraintLayout.
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		setRootTag(root);
		// Sets the dirty flag to 1 and schedules a rebind, so executeBindings will later clear it
		// to 0.
		invalidateAll();
	}

}
