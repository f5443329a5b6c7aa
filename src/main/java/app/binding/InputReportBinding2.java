/*
 * Binds a RelativeLayout root holding a bar chart, an expandable list, a swipe-refresh container
 * and an error text view. bind walks six required descendants in a fixed order and keeps each in a
 * local; only when every lookup succeeds does it build the immutable holder. The class offers no
 * inflate method, so callers inflate the matching layout themselves and pass its root. The root is
 * exposed both through getRoot and through the rootContainer field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.mikephil.charting.charts.BarChart;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoExpandableListView;
import androidx.viewbinding.ViewBindings;

public final class InputReportBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetCardView;

  @NonNull
  public final BarChart inputReportChart;

  @NonNull
  public final LocoExpandableListView inputReportExpandLv;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Same object as the private root: bind fills it from the cast root view rather than from an id
   * lookup.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textErrorString;

  private InputReportBinding2(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomSheetCardView, @NonNull BarChart inputReportChart,
      @NonNull LocoExpandableListView inputReportExpandLv, @NonNull RelativeLayout parentLayout,
      @NonNull RelativeLayout rootContainer, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView textErrorString) {
    this.rootView = rootView;
    this.bottomSheetCardView = bottomSheetCardView;
    this.inputReportChart = inputReportChart;
    this.inputReportExpandLv = inputReportExpandLv;
    this.parentLayout = parentLayout;
    this.rootContainer = rootContainer;
    this.swipeContainer = swipeContainer;
    this.textErrorString = textErrorString;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputReportBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Lookups run in field order. If two children are missing, only the earlier one is reported
    // (say parent_layout before swipeContainer), since break leaves id at that value.
    missingId: {
      id = R.id.bottom_sheet_cardview;
      LinearLayout bottomSheetCardView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCardView == null) {
        break missingId;
      }

      id = R.id.input_report_chart;
      BarChart inputReportChart = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (inputReportChart == null) {
        break missingId;
      }

      id = R.id.input_report_expand_lv;
      LocoExpandableListView inputReportExpandLv =
          (LocoExpandableListView) ViewBindings.findChildViewById(rootView, id);
      if (inputReportExpandLv == null) {
        break missingId;
      }

      id = R.id.parent_layout;
      RelativeLayout parentLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      // No id is assigned for this step, so a failure below still reports the child that was
      // actually being sought.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      TextView textErrorString = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textErrorString == null) {
        break missingId;
      }

      return new InputReportBinding2((RelativeLayout) rootView, bottomSheetCardView, inputReportChart,
          inputReportExpandLv, parentLayout, rootContainer, swipeContainer, textErrorString);
    }
    // getResourceName gives the package-qualified entry name, so the message reads like Missing
    // required view with ID: <package>:id/text_error_string when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
