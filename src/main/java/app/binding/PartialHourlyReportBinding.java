package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

/**
 * Fails fast in bind() if any of the eight child ids is missing from the layout.
 */
@SuppressWarnings("unchecked")
public final class PartialHourlyReportBinding {

  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView distanceUnitHeading;

  @NonNull
  public final RecyclerView hourlyReportRecyclerview;

  /**
   * Typed as a plain View, so any view class can carry this id.
   */
  @NonNull
  public final View lowerBond;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final TextView speedUnitHeading;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout tableHeading;

  @NonNull
  public final TextView textErrorString;

  private PartialHourlyReportBinding(CoordinatorLayout rootView, TextView distanceUnitHeading,
      RecyclerView hourlyReportRecyclerview, View lowerBond, CoordinatorLayout coordinatorLayout,
      LoadingIndicatorView progressBar, TextView speedUnitHeading, SwipeRefreshLayout swipeContainer,
      LinearLayout tableHeading, TextView textErrorString) {
    this.rootView = rootView;
    this.distanceUnitHeading = distanceUnitHeading;
    this.hourlyReportRecyclerview = hourlyReportRecyclerview;
    this.lowerBond = lowerBond;
    this.coordinatorLayout = coordinatorLayout;
    this.progressBar = progressBar;
    this.speedUnitHeading = speedUnitHeading;
    this.swipeContainer = swipeContainer;
    this.tableHeading = tableHeading;
    this.textErrorString = textErrorString;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialHourlyReportBinding bind(@NonNull View view) {
    String missingIdMessage = "Missing required view with ID: ";
    int id = R.id.distance_unit_heading;
    // Each lookup stores its id in id first, so the exception can name the resource that was
    // missing.
    TextView distanceUnitHeading = (TextView) ViewBindings.findChildViewById(view, R.id.distance_unit_heading);
    if (distanceUnitHeading == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.hourly_report_recyclerview;
    RecyclerView hourlyReportRecyclerview = (RecyclerView) ViewBindings.findChildViewById(view, R.id.hourly_report_recyclerview);
    if (hourlyReportRecyclerview == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.lower_bond;
    View lowerBond = ViewBindings.findChildViewById(view, R.id.lower_bond);
    if (lowerBond == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    // coordinatorLayout is the root view itself, with no lookup, so it needs no null check and is
    // the same object as rootView.
    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;

    id = R.id.progress_bar;
    // The cast fails with ClassCastException, not the missing-id exception, if the view under this
    // id has another type.
    LoadingIndicatorView progressBar = (LoadingIndicatorView) ViewBindings.findChildViewById(view, R.id.progress_bar);
    if (progressBar == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.speed_unit_heading;
    TextView speedUnitHeading = (TextView) ViewBindings.findChildViewById(view, R.id.speed_unit_heading);
    if (speedUnitHeading == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.swipeContainer;
    // swipeContainer is searched for from the root like the other children.
    SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeContainer);
    if (swipeContainer == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.table_heading;
    LinearLayout tableHeading = (LinearLayout) ViewBindings.findChildViewById(view, R.id.table_heading);
    if (tableHeading == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.text_error_string;
    TextView textErrorString = (TextView) ViewBindings.findChildViewById(view, R.id.text_error_string);
    if (textErrorString == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    // The root is passed twice: once as the private rootView and once as the public
    // coordinatorLayout field.
    return new PartialHourlyReportBinding((CoordinatorLayout) view, distanceUnitHeading, hourlyReportRecyclerview,
        lowerBond, coordinatorLayout, progressBar, speedUnitHeading, swipeContainer, tableHeading,
        textErrorString);
  }

}
