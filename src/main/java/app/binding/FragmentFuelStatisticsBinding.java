/*
 * Declares the typed views and a view-model slot for a fuel statistics screen on top of
 * ViewDataBinding. A concrete subclass implements setViewModel and passes every view to the
 * protected constructor. Several fields are bindings of included layouts themselves, such as
 * layoutApiFailure or tool, so nested views are reached through them. getViewModel returns
 * whatever was last stored in mViewModel.
 */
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

public abstract class FragmentFuelStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView dateTimePicker;

  @NonNull
  public final LocoDisclaimerBanner fuelSensorBanner;

  @NonNull
  public final LocoTextView installationDisclaimerTv;

  @NonNull
  public final ButtonBarBinding layoutApiFailure;

  @NonNull
  public final PassbookDetailBinding layoutFuelDetail;

  @NonNull
  public final CombinedChartBinding layoutFuelStatisticChart;

  @NonNull
  public final TimeIntervalSpinnerBinding intervalView;

  @NonNull
  public final LocoSeparator locoSeparator;

  @NonNull
  public final ViewLoaderBinding progressView;

  @NonNull
  public final ScrollView scrollableLayout;

  @NonNull
  public final CardView spinnerCv;

  @NonNull
  public final AppBarLayoutBinding tool;

  @NonNull
  public final View viewDivider;

  /**
   * Starts null and changes only when code in a subclass assigns it, which is what getViewModel
   * reads.
   */
  protected FuelStatisticsViewModel mViewModel;

  protected FragmentFuelStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView dateTimePicker,
      LocoDisclaimerBanner fuelSensorBanner, LocoTextView installationDisclaimerTv, ButtonBarBinding layoutApiFailure,
      PassbookDetailBinding layoutFuelDetail, CombinedChartBinding layoutFuelStatisticChart,
      TimeIntervalSpinnerBinding intervalView, LocoSeparator locoSeparator,
      ViewLoaderBinding progressView, ScrollView scrollableLayout, CardView spinnerCv,
      AppBarLayoutBinding tool, View viewDivider) {
    // Passes the binding component, root and local field count to ViewDataBinding, which owns
    // rebinding; the views that follow are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimePicker = dateTimePicker;
    this.fuelSensorBanner = fuelSensorBanner;
    this.installationDisclaimerTv = installationDisclaimerTv;
    this.layoutApiFailure = layoutApiFailure;
    this.layoutFuelDetail = layoutFuelDetail;
    this.layoutFuelStatisticChart = layoutFuelStatisticChart;
    this.intervalView = intervalView;
    this.locoSeparator = locoSeparator;
    this.progressView = progressView;
    this.scrollableLayout = scrollableLayout;
    this.spinnerCv = spinnerCv;
    this.tool = tool;
    this.viewDivider = viewDivider;
  }

  @Nullable
  public FuelStatisticsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * getViewModel returns mViewModel, so an implementation must assign that field for the getter to
   * see the new model; the parameter is nullable, so the model can be cleared.
   */
  public abstract void setViewModel(@Nullable FuelStatisticsViewModel viewModel);
}
