/*
 * Binds a report screen's root and nine children, one of them a nested layout wrapped in its own
 * binding. bind walks the ids in a fixed order and breaks out on the first missing view, so the
 * exception can name it. For no_data_layout it finds the view and hands it to NoDataBinding.bind
 * before going on. Only bind is offered, so the view tree must be inflated elsewhere first.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class ObdReportBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView fuelLevelView;

  @NonNull
  public final TextView locationView;

  /**
   * Typed as plain View, so whatever class sits under lower_bond is accepted without a cast.
   */
  @NonNull
  public final View lowerBondView;

  /**
   * Holder for the no_data_layout subtree, built inside bind, rather than a raw view.
   */
  @NonNull
  public final NoDataBinding noDataBinding;

  @NonNull
  public final RecyclerView obdReportReyclerview;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout tableHeader;

  private ObdReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView dateView,
      @NonNull TextView fuelLevelView, @NonNull TextView locationView,
      @NonNull View lowerBondView, @NonNull NoDataBinding noDataBinding,
      @NonNull RecyclerView obdReportReyclerview, @NonNull LoadingIndicatorView progressBar,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull LinearLayout tableHeader) {
    this.rootView = rootView;
    this.dateView = dateView;
    this.fuelLevelView = fuelLevelView;
    this.locationView = locationView;
    this.lowerBondView = lowerBondView;
    this.noDataBinding = noDataBinding;
    this.obdReportReyclerview = obdReportReyclerview;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.tableHeader = tableHeader;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.fuel_level;
      TextView fuelLevelView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fuelLevelView == null) {
        break missingId;
      }

      id = R.id.location;
      TextView locationView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      // There is no cast here, so this lookup can only fail by returning null.
      View lowerBondView = ViewBindings.findChildViewById(rootView, id);
      if (lowerBondView == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      // Only the presence of the view is checked here; its own children are left to
      // NoDataBinding.bind.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything NoDataBinding.bind throws leaves this
      // method first, and a later missing view such as obd_report_reyclerview goes unreported.
      NoDataBinding noDataBinding = NoDataBinding.bind(noDataLayout);

      id = R.id.obd_report_reyclerview;
      RecyclerView obdReportReyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (obdReportReyclerview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = (LoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The id is referenced in camel case, swipeContainer, and must match the layout's id as
      // written.
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.table_header;
      LinearLayout tableHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tableHeader == null) {
        break missingId;
      }

      // The root cast is not checked, so a root other than ConstraintLayout throws
      // ClassCastException after all lookups succeeded.
      return new ObdReportBinding((ConstraintLayout) rootView, dateView, fuelLevelView,
          locationView, lowerBondView, noDataBinding, obdReportReyclerview, progressBar, swipeContainer,
          tableHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
