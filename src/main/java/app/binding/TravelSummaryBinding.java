/*
 * Binds a travel summary LinearLayout made of a speed text, a separator, two containers and three
 * included summary rows for distance travelled, stoppage and total travel. bind looks up each
 * child in order and turns each included row into a SummaryItemBinding as soon as its root view is
 * found. getRoot returns the layout that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class TravelSummaryBinding {
  private final LinearLayout rootView;

  /**
   * This nested binding is built from the included row's root, and the row view itself is not
   * kept.
   */
  public final SummaryItemBinding distanceTravelLayout;

  public final LinearLayout layout;

  public final LinearLayout left;

  public final View separator;

  public final TextView speedValue;

  public final SummaryItemBinding stoppageLayout;

  public final SummaryItemBinding totalTravelLayout;

  private TravelSummaryBinding(LinearLayout rootView, SummaryItemBinding distanceTravelLayout,
      LinearLayout layout, LinearLayout left, View separator, TextView speedValue,
      SummaryItemBinding stoppageLayout, SummaryItemBinding totalTravelLayout) {
    this.rootView = rootView;
    this.distanceTravelLayout = distanceTravelLayout;
    this.layout = layout;
    this.left = left;
    this.separator = separator;
    this.speedValue = speedValue;
    this.stoppageLayout = stoppageLayout;
    this.totalTravelLayout = totalTravelLayout;
  }

  public static TravelSummaryBinding bind(View view) {
    // id always holds the ID being looked up, so the exception names the first missing view.
    int id = R.id.distace_travel_layout;
    View distanceTravelLayout;
    distanceTravelLayout = ViewBindings.findChildViewById(view, R.id.distace_travel_layout);
    if (distanceTravelLayout != null) {
      // The nested bind runs before any later lookup, so any exception it raises comes ahead of
      // the checks on layout, left and the other IDs.
      SummaryItemBinding distanceTravelBinding = SummaryItemBinding.bind(distanceTravelLayout);
      id = R.id.layout;
      LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout);
      if (layout != null) {
        id = R.id.left;
        LinearLayout left = (LinearLayout) ViewBindings.findChildViewById(view, R.id.left);
        if (left != null) {
          id = R.id.separator;
          // Typed as a plain View, so it gets no cast and any widget class with this ID passes.
          View separator;
          separator = ViewBindings.findChildViewById(view, R.id.separator);
          if (separator != null) {
            id = R.id.speed_value;
            TextView speedValue = (TextView) ViewBindings.findChildViewById(view, R.id.speed_value);
            if (speedValue != null) {
              id = R.id.stoppage_layout;
              View stoppageLayout;
              stoppageLayout = ViewBindings.findChildViewById(view, R.id.stoppage_layout);
              if (stoppageLayout != null) {
                SummaryItemBinding stoppageBinding = SummaryItemBinding.bind(stoppageLayout);
                id = R.id.total_travel_layout;
                View totalTravelLayout;
                totalTravelLayout = ViewBindings.findChildViewById(view, R.id.total_travel_layout);
                if (totalTravelLayout != null) {
                  SummaryItemBinding totalTravelBinding = SummaryItemBinding.bind(totalTravelLayout);
                  // The root is cast to LinearLayout only after all seven lookups and three nested
                  // binds succeed. That same object becomes the rootView returned by getRoot.
                  return new TravelSummaryBinding((LinearLayout) view, distanceTravelBinding, layout, left, separator, speedValue, stoppageBinding, totalTravelBinding);
                }
              }
            }
          }
        }
      }
    }
    // For example, when separator is absent, the first three children are found, id was set to
    // separator just before its lookup, and the message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
