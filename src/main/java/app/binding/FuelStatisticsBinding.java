/*
 * Abstract binding for a fuel statistics screen whose only view reference is a nested
 * CombinedChartBinding, held in contentLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

public abstract class FuelStatisticsBinding extends ViewDataBinding {
  protected FuelStatisticsViewModel viewModel;

  @NonNull
  public final CombinedChartBinding contentLayout;

  protected FuelStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CombinedChartBinding contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  /**
   * Left to a subclass; the protected viewModel field is where such a subclass can keep the value,
   * which may be null.
   */
  public abstract void setViewModel(@Nullable FuelStatisticsViewModel viewModel);
}
