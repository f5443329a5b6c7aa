/*
 * Declares the typed view fields of the partial_transact_money_button data-binding layout as an
 * abstract ViewDataBinding, leaving the binding logic to a concrete subclass. bind passes the
 * view, a component and this layout's id to ViewDataBinding.bind and casts the result to this
 * type.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;

public abstract class PartialTransactMoneyButtonBinding extends ViewDataBinding {
  public final LinearLayout leftLayout;

  public final LocoBrandColorTextView leftButton;

  public final LinearLayout middleLayout;

  public final LocoBrandColorTextView rightButton;

  public final LinearLayout rightLayout;

  protected PartialTransactMoneyButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout leftLayout, LocoBrandColorTextView leftButton,
      LinearLayout middleLayout, LocoBrandColorTextView rightButton, LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.leftButton = leftButton;
    this.middleLayout = middleLayout;
    this.rightButton = rightButton;
    this.rightLayout = rightLayout;
  }

  public static PartialTransactMoneyButtonBinding bind(View view) {
    // Uses the default component set through DataBindingUtil, so callers need no component of
    // their own.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PartialTransactMoneyButtonBinding bind(View view,
      Object component) {
    return (PartialTransactMoneyButtonBinding) ViewDataBinding.bind(component, view, com.ixlevio.R.layout.partial_transact_money_button);
  }
}
