/*
 * Declares the data-binding type for the item_button layout, holding a coordinator layout and a
 * button. Instances come through ViewDataBinding's layout-id lookup.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public abstract class ItemButtonBinding extends ViewDataBinding {
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocoButton itemButton;

  protected ItemButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinatorLayout, LocoButton itemButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinatorLayout = coordinatorLayout;
    this.itemButton = itemButton;
  }

  @NonNull
  public static ItemButtonBinding bind(@NonNull View view) {
    // Uses the default binding component from DataBindingUtil, so callers need not pass one.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding to bind the view as layout item_button and casts the result to this
    // type. A view from another layout can fail at that cast.
    return (ItemButtonBinding)ViewDataBinding.bind(component, view, R.layout.item_button);
  }
}
