package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

/**
 * Holds direct references to the views of one travel summary layout, so callers avoid repeated
 * lookups by ID.
 */
public final class TravelSummaryBinding {
  private final LinearLayout rootView;

  public final SummaryItemBinding distanceTravelLayout;

  public final LinearLayout layout;

  public final LinearLayout left;

  public final View separator;

  public final TextView speedValue;

  public final SummaryItemBinding stoppageLayout;

  public final SummaryItemBinding totalTravelLayout;

  private TravelSummaryBinding(LinearLayout linearLayout, SummaryItemBinding summaryItemBinding,
      LinearLayout linearLayout2, LinearLayout linearLayout3, View view, TextView textView,
      SummaryItemBinding summaryItemBinding2, SummaryItemBinding summaryItemBinding3) {
    this.rootView = linearLayout;
    this.distanceTravelLayout = summaryItemBinding;
    this.layout = linearLayout2;
    this.left = linearLayout3;
    this.separator = view;
    this.speedValue = textView;
    this.stoppageLayout = summaryItemBinding2;
    this.totalTravelLayout = summaryItemBinding3;
  }

  /**
   * Binds an already inflated view whose root must be a LinearLayout. The root is cast only after
   * every child lookup succeeds.
   */
  public static TravelSummaryBinding bind(View view) {
    // i always holds the ID being looked up, so the exception names the first missing view.
    int i = R.id.distace_travel_layout;
    View view2;
    view2 = ViewBindings.findChildViewById(view, R.id.distace_travel_layout);
    if (view2 != null) {
      // Each nested summary item is bound as soon as it is found, so a broken nested layout fails
      // here before the outer lookup goes on.
      SummaryItemBinding distanceTravelBinding = SummaryItemBinding.bind(view2);
      i = R.id.layout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout);
      if (linearLayout != null) {
        i = R.id.left;
        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.left);
        if (linearLayout2 != null) {
          i = R.id.separator;
          View view3;
          view3 = ViewBindings.findChildViewById(view, R.id.separator);
          if (view3 != null) {
            i = R.id.speed_value;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.speed_value);
            if (textView != null) {
              i = R.id.stoppage_layout;
              View view4;
              view4 = ViewBindings.findChildViewById(view, R.id.stoppage_layout);
              if (view4 != null) {
                SummaryItemBinding stoppageBinding = SummaryItemBinding.bind(view4);
                i = R.id.total_travel_layout;
                View view5;
                view5 = ViewBindings.findChildViewById(view, R.id.total_travel_layout);
                if (view5 != null) {
                  SummaryItemBinding totalTravelBinding = SummaryItemBinding.bind(view5);
                  return new TravelSummaryBinding((LinearLayout) view, distanceTravelBinding, linearLayout, linearLayout2, view3, textView, stoppageBinding, totalTravelBinding);
                }
              }
            }
          }
        }
      }
    }
    // Reached when any required child is absent. getResourceName turns the numeric ID into a
    // readable name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public LinearLayout getRoot() {
    return rootView;
  }
}
