/*
 * Gives typed access to the views of the dialog_fuel_statistic_alerts layout. inflate builds the
 * tree, and bind looks up each required child by id. bind also wraps the two nested layouts in
 * their own binding objects before calling the private constructor. Lookups run in a fixed order,
 * and the first one that returns null ends binding with a NullPointerException naming that id. The
 * one-argument inflate creates a tree that is not attached to any parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator;

public final class FuelStatisticAlertsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView fuelEventRecycler;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final FuelEventItemBinding fuelHeader;

  @NonNull
  public final PassbookNoDataBinding noEventDataView;

  @NonNull
  public final LocoTabLayoutPrimaryIndicator refuelTabLayout;

  @NonNull
  public final View tabLayoutShadow;

  private FuelStatisticAlertsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView fuelEventRecycler, @NonNull RelativeLayout headerLayout,
      @NonNull FuelEventItemBinding fuelHeader, @NonNull PassbookNoDataBinding noEventDataView,
      @NonNull LocoTabLayoutPrimaryIndicator refuelTabLayout, @NonNull View tabLayoutShadow) {
    this.rootView = rootView;
    this.fuelEventRecycler = fuelEventRecycler;
    this.headerLayout = headerLayout;
    this.fuelHeader = fuelHeader;
    this.noEventDataView = noEventDataView;
    this.refuelTabLayout = refuelTabLayout;
    this.tabLayoutShadow = tabLayoutShadow;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelStatisticAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent together with attach false. That pairing matters because the
    // three-argument form calls parent.addView when attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelStatisticAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even with a parent. The parent only supplies layout parameters, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.dialog_fuel_statistic_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelStatisticAlertsBinding bind(@NonNull View rootView) {
    int id;
    // The block is left with break on the first null lookup, and id still holds that lookup's
    // value for the error message.
    missingId: {
      id = R.id.fuel_event_recycler;
      RecyclerView fuelEventRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fuelEventRecycler == null) {
        break missingId;
      }

      id = R.id.header_ll;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.layout_fuel_header;
      // The included header is fetched as a plain View, so a missing container is reported as
      // layout_fuel_header. Checks on its own children are left to bindView.
      View layoutFuelHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuelHeader == null) {
        break missingId;
      }
      FuelEventItemBinding binding_fuelHeader = FuelEventItemBinding.bindView(layoutFuelHeader);

      id = R.id.no_event_data_view;
      View noEventDataView = ViewBindings.findChildViewById(rootView, id);
      if (noEventDataView == null) {
        break missingId;
      }
      PassbookNoDataBinding binding_noEventData = PassbookNoDataBinding.bind(noEventDataView);

      id = R.id.refuel_tab_layout;
      LocoTabLayoutPrimaryIndicator refuelTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (refuelTabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_shadow;
      View tabLayoutShadow = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutShadow == null) {
        break missingId;
      }

      return new FuelStatisticAlertsBinding((ConstraintLayout) rootView, fuelEventRecycler,
          headerLayout, binding_fuelHeader, binding_noEventData, refuelTabLayout,
          tabLayoutShadow);
    }
    // Reached only after a break; the message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
