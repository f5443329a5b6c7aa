/*
 * Data-binding implementation for a layout with a ConstraintLayout root and twenty id'd child
 * views. A static table maps each child id to a slot, and mapBindings walks the tree to fill a
 * 21-slot array. The private constructor casts that array slot by slot into ContentBinding's
 * fields. The layout declares no variables, so binding reduces to a dirty flag: invalidateAll sets
 * it and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it
 * is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

@SuppressWarnings("unchecked")
public class ContentBindingImpl extends ContentBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots start at 1 because slot 0 is the root, which is cast to ConstraintLayout. The twenty
   * entries plus the root give the 21 passed to mapBindings.
   */
  @NonNull
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until the first
   * executeBindings. The constructor narrows it to 2 through invalidateAll.
   */
  private long dirtyFlags = -1L;

  static {
    viewsWithIds.put(com.ixlevio.R.id.display_number_tv, 1);
    viewsWithIds.put(com.ixlevio.R.id.display_name_et, 2);
    viewsWithIds.put(com.ixlevio.R.id.edit_display_number_iv, 3);
    viewsWithIds.put(com.ixlevio.R.id.save_button, 4);
    viewsWithIds.put(com.ixlevio.R.id.bottom_line_view, 5);
    viewsWithIds.put(com.ixlevio.R.id.registration_number_text, 6);
    viewsWithIds.put(com.ixlevio.R.id.registration_number_tv, 7);
    viewsWithIds.put(com.ixlevio.R.id.odometer_reading_text, 8);
    viewsWithIds.put(com.ixlevio.R.id.odometer_reading_tv, 9);
    viewsWithIds.put(com.ixlevio.R.id.device_details_text, 10);
    viewsWithIds.put(com.ixlevio.R.id.device_type_text, 11);
    viewsWithIds.put(com.ixlevio.R.id.device_type_tv, 12);
    viewsWithIds.put(com.ixlevio.R.id.serial_number_text, 13);
    viewsWithIds.put(com.ixlevio.R.id.serial_number_tv, 14);
    viewsWithIds.put(com.ixlevio.R.id.installation_date_text, 15);
    viewsWithIds.put(com.ixlevio.R.id.installation_date_tv, 16);
    viewsWithIds.put(com.ixlevio.R.id.subscription_details_text, 17);
    viewsWithIds.put(com.ixlevio.R.id.subscription_expiry_text, 18);
    viewsWithIds.put(com.ixlevio.R.id.subscription_expiry_tv, 19);
    viewsWithIds.put(com.ixlevio.R.id.subscription_detail_view, 20);
  }

  public ContentBindingImpl (@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
  }

  private ContentBindingImpl (androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order of these casts must match ContentBinding's constructor. The 0 is the number of
    // observed local fields, which is consistent with onFieldChange handling none.
    super(bindingComponent, root, 0
      , (View) bindings[5]
      , (ConstraintLayout) bindings[0]
      , (LocoTextView) bindings[10]
      , (LocoTextView) bindings[11]
      , (LocoTextView) bindings[12]
      , (LocoTextInputEditText) bindings[2]
      , (LocoTextView) bindings[1]
      , (LocoImageView) bindings[3]
      , (LocoTextView) bindings[15]
      , (LocoTextView) bindings[16]
      , (LocoTextView) bindings[8]
      , (LocoTextView) bindings[9]
      , (LocoTextView) bindings[6]
      , (LocoTextView) bindings[7]
      , (LocoButton) bindings[4]
      , (LocoTextView) bindings[13]
      , (LocoTextView) bindings[14]
      , (Group) bindings[20]
      , (LocoTextView) bindings[17]
      , (LocoTextView) bindings[18]
      , (LocoTextView) bindings[19]
      );
    // Clears the tag that mapBindings used to locate the view, then tags the root with this
    // binding so the binding can be found from the view.
    this.container.setTag(null);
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
        // 2L is the single flag bit this layout uses. Any nonzero value counts as pending.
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
