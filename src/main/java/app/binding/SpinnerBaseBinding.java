/*
 * Abstract data-binding base holding one spinner. Its constructor forwards the component, root and
 * field count to ViewDataBinding and keeps the spinner passed in by a subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBaseBinding extends ViewDataBinding {
  public final AppCompatSpinner spinnerFuelTank;

  protected SpinnerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSpinner spinnerFuelTank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerFuelTank = spinnerFuelTank;
  }
}
