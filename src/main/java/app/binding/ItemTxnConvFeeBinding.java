/*
 * Declares typed views for the item_txn_conv_fee layout on ViewDataBinding and binds views of that
 * layout that are already inflated. The one-argument bind supplies the default binding component
 * and delegates to the two-argument form.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public abstract class ItemTxnConvFeeBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final TextView feeValueText;

  @NonNull
  public final TextView titleText;

  protected ItemTxnConvFeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView amountText, TextView feeText, TextView feeValueText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.amountText = amountText;
    this.feeText = feeText;
    this.feeValueText = feeValueText;
    this.titleText = titleText;
  }

  @NonNull
  public static ItemTxnConvFeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ItemTxnConvFeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding mapper which concrete class to build for the view; the
    // result comes back as a ViewDataBinding and is cast to this type.
    return (ItemTxnConvFeeBinding)bind(component, view, R.layout.item_txn_conv_fee);
  }
}
