/*
 * Holds typed references to a dashboard card that shows a pie chart with a title and a legend row.
 * inflate builds the tree from the layout resource and passes it to bind. bind uses the root card
 * itself as the root field, then finds the title, the legend container and the chart in that
 * order. If a child is missing, bind throws a NullPointerException naming the absent id; a root of
 * another type fails the cast before any lookup.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ItemDashboardFleetWidgetBinding {
  private final LocoConstraintLayoutCard rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from one root cast, so the card
   * is reachable through a public field as well as getRoot.
   */
  public final LocoConstraintLayoutCard root;

  public final LocoTextView fleetWidgetTitle;

  public final LinearLayout llLegend;

  public final PieChart pieChart;

  private ItemDashboardFleetWidgetBinding(LocoConstraintLayoutCard rootView,
      LocoConstraintLayoutCard root, LocoTextView fleetWidgetTitle,
      LinearLayout llLegend, PieChart pieChart) {
    this.rootView = rootView;
    this.root = root;
    this.fleetWidgetTitle = fleetWidgetTitle;
    this.llLegend = llLegend;
    this.pieChart = pieChart;
  }

  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the card is inflated detached and must be added to a container by the
   * caller.
   */
  public static ItemDashboardFleetWidgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDashboardFleetWidgetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dashboard_fleet_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDashboardFleetWidgetBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any id is set; a root that is not a LocoConstraintLayoutCard throws
      // ClassCastException instead of the missing-view error.
      LocoConstraintLayoutCard root = (LocoConstraintLayoutCard) rootView;

      id = R.id.fleet_widget_title;
      LocoTextView fleetWidgetTitle = ViewBindings.findChildViewById(rootView, id);
      if (fleetWidgetTitle == null) {
        break missingId;
      }

      id = R.id.ll_legend;
      LinearLayout llLegend = ViewBindings.findChildViewById(rootView, id);
      if (llLegend == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      // All three lookups succeeded, so every field in the holder is non-null.
      return new ItemDashboardFleetWidgetBinding((LocoConstraintLayoutCard) rootView, root,
          fleetWidgetTitle, llLegend, pieChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
