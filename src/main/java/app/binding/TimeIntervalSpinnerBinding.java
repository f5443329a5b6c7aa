/*
 * Abstract data-binding class for the time interval spinner layout, exposing its spinner as a
 * field. bind gets an instance through the data binding library and casts it to this type.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

public abstract class TimeIntervalSpinnerBinding extends ViewDataBinding {
    public final AppCompatSpinner spinnerTimeInterval;

    protected TimeIntervalSpinnerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatSpinner spinnerTimeInterval) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinnerTimeInterval = spinnerTimeInterval;
    }

    public static TimeIntervalSpinnerBinding bind(View view) {
        // Uses the default binding component, which DataBindingUtil returns as null unless one was
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TimeIntervalSpinnerBinding bind(View view, Object component) {
        // The library resolves the binding for this layout id; the cast assumes it yields a
        // subclass of this type.
        return (TimeIntervalSpinnerBinding) ViewDataBinding.bind(component, view, R.layout.layout_time_interval_spinner);
    }
}
