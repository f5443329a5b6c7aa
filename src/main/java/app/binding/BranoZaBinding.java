/*
 * Holds typed references to the views of a layout whose root is a RelativeLayout, and builds them
 * from a root view the caller has already inflated. The static bind method looks up each required
 * child by id under that root and stops at the first one it cannot find. Otherwise it passes every
 * view to the private constructor, so each field of a returned instance is set. The root is stored
 * twice: as the private rootView returned by getRoot and as the public rootLayout field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.VerticalTextView;

@SuppressWarnings("unused")
public final class BranoZaBinding {
  /**
   * The same object as rootLayout; bind casts the root it receives to RelativeLayout, so a root of
   * any other type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetCardview;

  @NonNull
  public final VerticalTextView distanceHeading;

  /**
   * Declared as plain View, so a view of any class carrying the lower_bond id is accepted.
   */
  @NonNull
  public final View lowerBond;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final BarChart speedChart;

  @NonNull
  public final TextView speedHeading;

  @NonNull
  public final RecyclerView speedReportRecycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final LinearLayout tableHeading;

  @NonNull
  public final TextView textErrorString;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private BranoZaBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomSheetCardview, @NonNull VerticalTextView distanceHeading,
      @NonNull View lowerBond, @NonNull RelativeLayout parentLayout,
      @NonNull RelativeLayout rootLayout, @NonNull LoadingIndicatorView progressBar,
      @NonNull BarChart speedChart, @NonNull TextView speedHeading,
      @NonNull RecyclerView speedReportRecycler, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull LinearLayout tableHeading, @NonNull TextView textErrorString) {
    this.rootView = rootView;
    this.bottomSheetCardview = bottomSheetCardview;
    this.distanceHeading = distanceHeading;
    this.lowerBond = lowerBond;
    this.parentLayout = parentLayout;
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.speedChart = speedChart;
    this.speedHeading = speedHeading;
    this.speedReportRecycler = speedReportRecycler;
    this.swipeContainer = swipeContainer;
    this.tableHeading = tableHeading;
    this.textErrorString = textErrorString;
  }

  /**
   * Returns the object that is also exposed as rootLayout.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first required id not found under rootView. Throws
   * ClassCastException if the root is not a RelativeLayout or a found child is not of the declared
   * type, because the generic lookup result is cast at assignment.
   */
  @NonNull
  public static BranoZaBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id is assigned before each lookup so that after a break it still holds the id that failed.
    // For example, if speed_chart is absent, the five lookups before it succeed, id equals
    // R.id.speed_chart, and only that name reaches the message.
    missingId: {
      id = R.id.bottom_sheet_cardview;
      LinearLayout bottomSheetCardview = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCardview == null) {
        break missingId;
      }

      id = R.id.distance_heading;
      VerticalTextView distanceHeading = ViewBindings.findChildViewById(rootView, id);
      if (distanceHeading == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = ViewBindings.findChildViewById(rootView, id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // The root itself is used as rootLayout rather than looked up, so it can never be reported
      // as missing; only the cast can fail here.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.speed_chart;
      BarChart speedChart = ViewBindings.findChildViewById(rootView, id);
      if (speedChart == null) {
        break missingId;
      }

      id = R.id.speed_heading;
      TextView speedHeading = ViewBindings.findChildViewById(rootView, id);
      if (speedHeading == null) {
        break missingId;
      }

      id = R.id.speed_report_recycler;
      RecyclerView speedReportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (speedReportRecycler == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.table_heading;
      LinearLayout tableHeading = ViewBindings.findChildViewById(rootView, id);
      if (tableHeading == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      TextView textErrorString = ViewBindings.findChildViewById(rootView, id);
      if (textErrorString == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and the rootLayout parameters.
      return new BranoZaBinding(rootLayout, bottomSheetCardview, distanceHeading,
          lowerBond, parentLayout, rootLayout, progressBar, speedChart, speedHeading,
          speedReportRecycler, swipeContainer, tableHeading, textErrorString);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
