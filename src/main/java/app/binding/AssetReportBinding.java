/*
 * Collects the children of an asset report screen under a RelativeLayout root and exposes them as
 * public final fields: a line chart, a list, a bottom sheet container, a refresh container, an
 * error text and two other views. bind is the only way to build an instance. It walks the child
 * IDs one after another, and getRoot then returns the same view that bind received.
 */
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

public final class AssetReportBinding {
  /**
   * This is the same object as rootLayout, because bind passes the cast root view for both
   * parameters.
   */
  private final RelativeLayout rootView;

  public final LineChart assetChart;

  public final RecyclerView assetReportRecycler;

  public final LinearLayout bottomSheetCardview;

  /**
   * Typed as a plain View, so no cast is applied and any widget class with this ID is accepted.
   */
  public final View lowerBond;

  public final RelativeLayout parentLayout;

  public final RelativeLayout rootLayout;

  public final SwipeRefreshLayout swipeContainer;

  public final TextView textErrorString;

  private AssetReportBinding(RelativeLayout rootView, LineChart assetChart,
      RecyclerView assetReportRecycler, LinearLayout bottomSheetCardview, View lowerBond, RelativeLayout
      parentLayout, RelativeLayout rootLayout, SwipeRefreshLayout swipeContainer,
      TextView textErrorString) {
    this.rootView = rootView;
    this.assetChart = assetChart;
    this.assetReportRecycler = assetReportRecycler;
    this.bottomSheetCardview = bottomSheetCardview;
    this.lowerBond = lowerBond;
    this.parentLayout = parentLayout;
    this.rootLayout = rootLayout;
    this.swipeContainer = swipeContainer;
    this.textErrorString = textErrorString;
  }

  /**
   * Children are checked in order, and id names the first missing ID in the exception.
   */
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup runs only after the previous one succeeded. A child that is found but has the
   * wrong class fails with ClassCastException at its cast, not with the NullPointerException at
   * the end.
   */
  public static AssetReportBinding bind(View view) {
    int id = R.id.asset_chart;
    LineChart assetChart = (LineChart) ViewBindings.findChildViewById(view, R.id.asset_chart);
    if (assetChart != null) {
      id = R.id.asset_report_recycler;
      RecyclerView assetReportRecycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.asset_report_recycler);
      if (assetReportRecycler != null) {
        id = R.id.bottom_sheet_cardview;
        LinearLayout bottomSheetCardview = (LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_sheet_cardview);
        if (bottomSheetCardview != null) {
          id = R.id.lower_bond;
          View lowerBond;
          lowerBond = ViewBindings.findChildViewById(view, R.id.lower_bond);
          if (lowerBond != null) {
            id = R.id.parent_layout;
            RelativeLayout parentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.parent_layout);
            if (parentLayout != null) {
              // The root is cast midway, after the first five children are found. A root that is
              // not a RelativeLayout therefore throws ClassCastException before the remaining two
              // IDs are checked.
              RelativeLayout rootLayout = (RelativeLayout) view;
              id = R.id.swipeContainer;
              SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.swipeContainer);
              if (swipeContainer != null) {
                id = R.id.text_error_string;
                TextView textErrorString = (TextView) ViewBindings.findChildViewById(view, R.id.text_error_string);
                if (textErrorString != null) {
                  // rootLayout fills two parameters: the private root that getRoot returns and the
                  // public rootLayout field.
                  return new AssetReportBinding(rootLayout, assetChart, assetReportRecycler, bottomSheetCardview, lowerBond, parentLayout, rootLayout, swipeContainer, textErrorString);
                }
              }
            }
          }
        }
      }
    }
    // Reached when any lookup returned null, with id still holding that lookup's ID. For example,
    // if the recycler is missing, id was set to asset_report_recycler just before, and the message
    // ends with that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }
}
