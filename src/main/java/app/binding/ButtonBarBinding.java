/*
 * Holds a data binding's typed references for a failure bar: a container, a reload button and
 * three text views. The class is abstract and only stores these views, leaving the binding
 * behaviour to a subclass.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoButton;

public abstract class ButtonBarBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final LocoButton reloadButton;

  @NonNull
  public final TextView tvFailureCause;

  @NonNull
  public final TextView tvOops;

  @NonNull
  public final TextView tvTryReload;

  protected ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, LocoButton reloadButton, TextView tvFailureCause, TextView tvOops,
      TextView tvTryReload) {
    // The superclass is given the binding component, the root and the local field count before the
    // view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.reloadButton = reloadButton;
    this.tvFailureCause = tvFailureCause;
    this.tvOops = tvOops;
    this.tvTryReload = tvTryReload;
  }
}
