/*
 * Data-binding base for the fault count layout. It holds its single text view, and its static bind
 * methods hand an existing view to the data-binding runtime, which returns the generated subclass
 * for this layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public abstract class LayoutDtcFaultsCountBinding extends ViewDataBinding {
  @NonNull
  public final LocoTextView faultsCountTv;

  protected LayoutDtcFaultsCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoTextView faultsCountTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.faultsCountTv = faultsCountTv;
  }

  public static LayoutDtcFaultsCountBinding bind(@NonNull View view) {
    // Uses whatever component is registered as the default with DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDtcFaultsCountBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class generated for layout_dtc_faults_count and binds the given view
    // with it.
    return (LayoutDtcFaultsCountBinding)bind(component, view, R.layout.layout_dtc_faults_count);
  }
}
