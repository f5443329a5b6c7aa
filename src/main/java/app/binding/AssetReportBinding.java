package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.ixlevio.R;

/**
 * View references for the asset report screen, with a chart, a list and a swipe-to-refresh
 * container.
 */
public final class AssetReportBinding {
  private final RelativeLayout rootView;

  public final LineChart assetChart;

  public final RecyclerView assetReportRecycler;

  public final LinearLayout bottomSheetCardview;

  public final View lowerBond;

  public final RelativeLayout parentLayout;

  public final RelativeLayout rootLayout;

  public final SwipeRefreshLayout swipeContainer;

  public final TextView textErrorString;

  private AssetReportBinding(RelativeLayout relativeLayout, LineChart lineChart,
      RecyclerView recyclerView, LinearLayout linearLayout, View view, RelativeLayout
      relativeLayout2, RelativeLayout relativeLayout3, SwipeRefreshLayout swipeRefreshLayout,
      TextView textView) {
    this.rootView = relativeLayout;
    this.assetChart = lineChart;
    this.assetReportRecycler = recyclerView;
    this.bottomSheetCardview = linearLayout;
    this.lowerBond = view;
    this.parentLayout = relativeLayout2;
    this.rootLayout = relativeLayout3;
    this.swipeContainer = swipeRefreshLayout;
    this.textErrorString = textView;
  }

  /**
   * Children are checked in order, and i names the first missing ID in the exception.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AssetReportBinding bind(View view) {
    int i = R.id.asset_chart;
    LineChart lineChart = (LineChart) ViewBindings.findChildViewById(view, R.id.asset_chart);
    if (lineChart != null) {
      i = R.id.asset_report_recycler;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.asset_report_recycler);
      if (recyclerView != null) {
        i = R.id.bottom_sheet_cardview;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_sheet_cardview);
        if (linearLayout != null) {
          i = R.id.lower_bond;
          View view2;
          view2 = ViewBindings.findChildViewById(view, R.id.lower_bond);
          if (view2 != null) {
            i = R.id.parent_layout;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.parent_layout);
            if (relativeLayout != null) {
              // The root is cast only after the earlier children are found. A non-RelativeLayout
              // root therefore fails here with ClassCastException, before swipeContainer and
              // text_error_string are checked.
              RelativeLayout relativeLayout2 = (RelativeLayout) view;
              i = R.id.swipeContainer;
              SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeContainer);
              if (swipeRefreshLayout != null) {
                i = R.id.text_error_string;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.text_error_string);
                if (textView != null) {
                  // The root fills both rootView and rootLayout, while parentLayout is a separate
                  // child.
                  return new AssetReportBinding(relativeLayout2, lineChart, recyclerView, linearLayout, view2, relativeLayout, relativeLayout2, swipeRefreshLayout, textView);
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
}
