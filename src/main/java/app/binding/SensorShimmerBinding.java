/*
 * Data-binding class for a shimmer placeholder layout whose ShimmerFrameLayout root holds one
 * ImageView and two TextViews. It extends ImageTextBinding and passes those three children up to
 * it. mapBindings fills a four-slot array from the id table, with slot 0 being the root. With no
 * variables, the binding only tracks a dirty flag that invalidateAll sets and executeBindings
 * clears.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

@SuppressWarnings("unchecked")
public class SensorShimmerBinding extends ImageTextBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  @NonNull
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  @NonNull
  private final ShimmerFrameLayout shimmerLayout;

  private long dirtyFlags = -1L;

  static {
    viewsWithIds.put(com.ixlevio.R.id.sensor_name_shimmer_tv, 1);
    viewsWithIds.put(com.ixlevio.R.id.sensor_info_shimmer_icon_iv, 2);
    viewsWithIds.put(com.ixlevio.R.id.sensor_value_shimmer_tv, 3);
  }

  public SensorShimmerBinding (@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the root plus the three ids in the table.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }

  private SensorShimmerBinding (androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in ImageTextBinding's parameter order, not slot order: first slot 2, the
    // ImageView, then slots 1 and 3, the two TextViews.
    super(bindingComponent, root, 0
      , (ImageView) bindings[2]
      , (TextView) bindings[1]
      , (TextView) bindings[3]
      );
    // The root is kept here rather than in the superclass. Its mapping tag is cleared before the
    // root is tagged with this binding.
    this.shimmerLayout = (ShimmerFrameLayout) bindings[0];
    this.shimmerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int sVariableId) {
    switch (localFieldId) {
      default: 
      return false;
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
        return this.dirtyFlags != 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the one flag bit this layout uses; hasPendingBindings stays true until
        // executeBindings resets it to 0.
        this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
