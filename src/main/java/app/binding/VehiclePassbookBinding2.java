/*
 * Binds a vehicle passbook layout rooted at a FrameLayout, exposing a collapsible LinearLayout, a
 * RelativeLayout, a small CardView and an included travel-summary layout wrapped in
 * TravelSummaryBinding. There is no inflate method, so callers must pass an already inflated view
 * to bind, which checks four ids in order and throws naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;

import androidx.viewbinding.ViewBindings;

public final class VehiclePassbookBinding2 {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout collapsableView;

  @NonNull
  public final TravelSummaryBinding speedDistanceCard;

  @NonNull
  public final RelativeLayout vehiclePassbookLl;

  @NonNull
  public final CardView viewSmall;

  private VehiclePassbookBinding2(@NonNull FrameLayout rootView,
      @NonNull LinearLayout collapsableView, @NonNull TravelSummaryBinding speedDistanceCard,
      @NonNull RelativeLayout vehiclePassbookLl, @NonNull CardView viewSmall) {
    this.rootView = rootView;
    this.collapsableView = collapsableView;
    this.speedDistanceCard = speedDistanceCard;
    this.vehiclePassbookLl = vehiclePassbookLl;
    this.viewSmall = viewSmall;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclePassbookBinding2 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // Checked first: with collapsable_view and view_small both absent, the error names
      // collapsable_view.
      id = R.id.collapsable_view;
      LinearLayout collapsableView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (collapsableView == null) {
        break missingId;
      }

      // This child is bound as a TravelSummaryBinding, so a missing view inside it fails in that class's
      // bind().
      id = R.id.speed_distance_card;
      View speedDistanceCard = ViewBindings.findChildViewById(rootView, id);
      if (speedDistanceCard == null) {
        break missingId;
      }
      TravelSummaryBinding binding_speedDistanceCard = TravelSummaryBinding.bind(speedDistanceCard);

      id = R.id.vehicle_passbook_ll;
      RelativeLayout vehiclePassbookLl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehiclePassbookLl == null) {
        break missingId;
      }

      id = R.id.view_small;
      CardView viewSmall = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewSmall == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws after every lookup succeeded.
      return new VehiclePassbookBinding2((FrameLayout) rootView, collapsableView,
          binding_speedDistanceCard, vehiclePassbookLl, viewSmall);
    }
    // id holds the lookup that failed; its resource name goes in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
