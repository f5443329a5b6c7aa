package app.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.common.newWidgets.LocoDisclaimerBanner;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.sensor.viewmodels.FuelStatisticsViewModel;

/**
 * Several fields hold nested bindings for included layouts rather than plain views, so their views
 * are reached through those bindings.
 */
public abstract class FragmentFuelStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LocoDisclaimerBanner disclaimerBanner;

  @NonNull
  public final LocoTextView titleText;

  @NonNull
  public final ButtonBarBinding summaryView;

  @NonNull
  public final PassbookDetailBinding chartView;

  @NonNull
  public final CombinedChartBinding tableView;

  @NonNull
  public final TimeIntervalSpinnerBinding legendView;

  @NonNull
  public final LocoSeparator separatorLine;

  @NonNull
  public final ViewLoaderBinding detailsView;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final CardView summaryCard;

  @NonNull
  public final AppBarLayoutBinding emptyState;

  @NonNull
  public final View overlay;

  /**
   * Null until setViewModel is called; expressions in the layout read it through the subclass.
   */
  protected FuelStatisticsViewModel mViewModel;

  protected FragmentFuelStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer,
      LocoDisclaimerBanner disclaimerBanner, LocoTextView titleText, ButtonBarBinding summaryView,
      PassbookDetailBinding chartView, CombinedChartBinding tableView,
      TimeIntervalSpinnerBinding legendView, LocoSeparator separatorLine,
      ViewLoaderBinding detailsView, ScrollView scrollContainer, CardView summaryCard,
      AppBarLayoutBinding emptyState, View overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.disclaimerBanner = disclaimerBanner;
    this.titleText = titleText;
    this.summaryView = summaryView;
    this.chartView = chartView;
    this.tableView = tableView;
    this.legendView = legendView;
    this.separatorLine = separatorLine;
    this.detailsView = detailsView;
    this.scrollContainer = scrollContainer;
    this.summaryCard = summaryCard;
    this.emptyState = emptyState;
    this.overlay = overlay;
  }

  /**
   * Accepts null, which clears the bound model for the subclass's bindings.
   */
  public abstract void setViewModel(@Nullable FuelStatisticsViewModel viewModel);
}
