/*
 * Data-binding class for a carousel layout holding a title, an icon RecyclerView and a dots
 * LinearLayout, all handed to the VehicleDetailsBinding3 constructor. The layout declares no
 * variables and observes no fields, so binding work only clears dirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class CarouselBinding extends VehicleDetailsBinding3 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 holds the root, so
   * 1, 2 and 3 are the title, the recycler view and the dots layout.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.ixlevio.R.id.carousel_title, 1);
    sViewsWithIds.put(com.ixlevio.R.id.icons_recycler_view, 2);
    sViewsWithIds.put(com.ixlevio.R.id.dots_linear_layout, 3);
  }

  public CarouselBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  /**
   * Field initializers run after the super constructor, so -1 is set before the body below;
   * invalidateAll then replaces it, and only zero versus nonzero is ever tested.
   */
  private long dirtyFlags = -1L;private CarouselBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots follow sViewsWithIds: the dots layout in slot 3 is passed before the recycler view in
    // slot 2.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[1], (LinearLayout) bindings[3], (RecyclerView) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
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
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
