/*
 * Abstract data-binding base for a sensor information screen. It holds a last-updated text, a
 * loader, a progress frame, a list, a pull-to-refresh container, an error text and a nested error
 * layout binding. Subclasses pass these views in through the constructor and implement
 * setViewModel for the view model kept in mViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.sensor.viewmodels.SensorInformationViewModel;

public abstract class SensorInformationBinding extends ViewDataBinding {

  public final TextView lastUpdatedTv;

  public final LinearLayout llLoader;

  public final FrameLayout progressLayout;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  /**
   * This is a nested binding rather than a view, and the included layout's own children are
   * reached through it.
   */
  public final AppBarLayoutBinding errorLayout;

  public final TextView errorText;

  protected SensorInformationViewModel mViewModel;

  protected SensorInformationBinding(Object bindingComponent, View root, int localFieldCount,
      TextView lastUpdatedTv, LinearLayout llLoader, FrameLayout progressLayout,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      AppBarLayoutBinding errorLayout, TextView errorText) {
    // localFieldCount is handed to ViewDataBinding unchanged, so it must match the number of
    // observed fields the subclass tracks.
    super(bindingComponent, root, localFieldCount);
    this.lastUpdatedTv = lastUpdatedTv;
    this.llLoader = llLoader;
    this.progressLayout = progressLayout;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.errorLayout = errorLayout;
    this.errorText = errorText;
  }

  public abstract void setViewModel(
      SensorInformationViewModel viewModel);
}
