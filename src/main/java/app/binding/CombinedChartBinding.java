package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CombinedChart;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.VerticalTextView;

/**
 * Abstract data-binding base for a chart layout; the concrete subclass supplies executeBindings
 * and resolves the views passed in.
 */
public abstract class CombinedChartBinding extends ViewDataBinding {
  @NonNull
  public final LocoBrandColorTextView headerText;

  @NonNull
  public final CombinedChart combinedChart;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final VerticalTextView verticalLabel;

  /**
   * _localFieldCount is passed on unchanged and sets how many observable fields the base tracks;
   * the views are assigned after super returns.
   */
  protected CombinedChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LocoBrandColorTextView headerText, CombinedChart combinedChart, LinearLayout container,
      TextView summaryText, VerticalTextView verticalLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.combinedChart = combinedChart;
    this.container = container;
    this.summaryText = summaryText;
    this.verticalLabel = verticalLabel;
  }
}
