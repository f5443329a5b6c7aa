/*
 * Declares the data-binding class for the fuel chart legend item, holding its single legend
 * TextView. Its inflate methods leave creation to ViewDataBinding.inflateInternal, which returns a
 * concrete subclass for the layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.R;

/**
 * A view binding class for the layout file R.layout.item_fuel_chart_legend.
 */
@SuppressWarnings("unused")
public abstract class FuelChartLegendBinding extends ViewDataBinding {
  @NonNull
  public final TextView legendText;

  /**
   * Subclasses pass the binding component, root and count of observed fields straight to
   * ViewDataBinding.
   */
  protected FuelChartLegendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView legendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.legendText = legendText;
  }

  @NonNull
  public static FuelChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies DataBindingUtil's default component, so callers of this overload need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuelChartLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through unchanged, so attaching the root is left to the library
    // rather than done here with addView.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_fuel_chart_legend, parent, attachToParent, component);
  }
}
