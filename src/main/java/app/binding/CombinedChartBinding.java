/*
 * Abstract data binding base that declares the views of a combined chart layout: the chart, its
 * legend container, the x and y axis labels, and a text view under changeViewTv. A subclass
 * created by the data binding runtime passes the views it looked up to the protected constructor,
 * which stores each one once. Because the fields are final, they keep those views for the life of
 * the binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.VerticalTextView;

public abstract class CombinedChartBinding extends ViewDataBinding {
  @NonNull
  public final LocoBrandColorTextView changeViewTv;

  @NonNull
  public final CombinedChart fuelChart;

  @NonNull
  public final LinearLayout fuelChartLegendLl;

  @NonNull
  public final TextView fuelChartXAxisLabelTv;

  @NonNull
  public final VerticalTextView fuelChartYAxisLabelTv;

  protected CombinedChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoBrandColorTextView changeViewTv, CombinedChart fuelChart, LinearLayout fuelChartLegendLl,
      TextView fuelChartXAxisLabelTv, VerticalTextView fuelChartYAxisLabelTv) {
    // super must run before the fields are set; _localFieldCount tells the base class how many
    // observable local fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeViewTv = changeViewTv;
    this.fuelChart = fuelChart;
    this.fuelChartLegendLl = fuelChartLegendLl;
    this.fuelChartXAxisLabelTv = fuelChartXAxisLabelTv;
    this.fuelChartYAxisLabelTv = fuelChartYAxisLabelTv;
  }
}
