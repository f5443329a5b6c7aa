/*
 * Binds a card layout that includes one item_single_choice layout, bound as a RadioOptionsBinding.
 * mapBindings walks the root using sIncludes to build that included binding, and the constructor
 * registers it as a contained binding. Dirty-flag bookkeeping then routes invalidation and
 * execution to it. Because setVariable accepts no variables, executeBindings only clears flags and
 * runs the included binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public class SingleChoiceBinding extends CardItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Bit 0x1 marks a change reported by the included binding, and 0x2 is set by invalidateAll. The
   * initial value of -1 sets every bit.
   */
  private long mDirtyFlags = -1L;

  static {
    // The size 2 matches the count passed to mapBindings. Index 0 is the card root, and index 1
    // receives the binding built for the include.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, new String[] {"item_single_choice"}, new int[] {1}, new int[] {R.layout.item_single_choice});
    sViewsWithIds = null;
  }

  public SingleChoiceBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private SingleChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 gives one observed slot, id 0, which is the only id onFieldChange
    // handles.
    super(bindingComponent, root, 1
        , (androidx.cardview.widget.CardView) bindings[0]
        , (RadioOptionsBinding) bindings[1]
        );
    this.cardView.setTag(null);
    // Registers contentItem so its changes call back into onFieldChange here.
    setContainedBinding(contentItem);

    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
      // This layout declares no variables.
      return false;
  }

  @Override
  public boolean hasPendingBindings() {
    // This binding's own flags are read under the lock that invalidateAll and markItemDirty also
    // use. The contained binding is checked after the lock is released.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (contentItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags are overwritten rather than ORed, so a pending 0x1 is replaced; either value is
      // non-zero and counts as pending.
      mDirtyFlags = 0x2L;
    }
    contentItem.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        return markItemDirty((app.binding.RadioOptionsBinding) object, fieldId);
      }
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1 and returns true. Any other field id leaves the flags untouched
   * and returns false.
   */
  private boolean markItemDirty(app.binding.RadioOptionsBinding object, int fieldId) {

    if (fieldId == 0) {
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
      // The flags are cleared before the included binding runs. A change arriving during
      // executeBindingsOn therefore sets fresh bits for the next pass.
      mDirtyFlags = 0;
    }
    ViewDataBinding.executeBindingsOn(contentItem);
  }
}
