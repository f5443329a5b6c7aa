/*
 * Binds the report bottom sheet, whose RelativeLayout root holds a sticky scroll view, a
 * LinearLayout and two included sub-layouts. bind finds each child by id and throws a
 * NullPointerException naming the first one missing. For each included layout, it hands the found
 * view to that layout's own binding, so the result nests a VehiclePassbookBinding and a
 * ReportDataBinding. Only bind is offered, so the caller must inflate the layout itself.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

import me.didik.component.StickyNestedScrollView;

@SuppressWarnings("unchecked")
public final class BottomSheetReportBinding {

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StickyNestedScrollView bottomSheetScrollView;

  @NonNull
  public final LinearLayout collapsableView;

  /**
   * Nested binding for the view with id layout_item_vehicle_passbook; the field name differs from
   * the id.
   */
  @NonNull
  public final VehiclePassbookBinding passbookView;

  /**
   * Nested binding for the view with id layout_last_one_hour_report.
   */
  @NonNull
  public final ReportDataBinding lastOneHourReport;

  private BottomSheetReportBinding(RelativeLayout rootView,
      StickyNestedScrollView bottomSheetScrollView, LinearLayout collapsableView,
      VehiclePassbookBinding passbookView, ReportDataBinding lastOneHourReport) {
    this.rootView = rootView;
    this.bottomSheetScrollView = bottomSheetScrollView;
    this.collapsableView = collapsableView;
    this.passbookView = passbookView;
    this.lastOneHourReport = lastOneHourReport;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetReportBinding bind(@NonNull View view) {
    String missingIdMessage = "Missing required view with ID: ";
    int id = R.id.bottom_sheet_scrollview;
    StickyNestedScrollView bottomSheetScrollView = (StickyNestedScrollView) ViewBindings.findChildViewById(view, R.id.bottom_sheet_scrollview);
    if (bottomSheetScrollView == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.collapsable_view;
    LinearLayout collapsableView = (LinearLayout) ViewBindings.findChildViewById(view, R.id.collapsable_view);
    if (collapsableView == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.layout_item_vehicle_passbook;
    // Read as a plain View because only the nested binding knows its children.
    // VehiclePassbookBinding.bind then checks that view's own children and may throw its own
    // missing-id error.
    View layoutItemVehiclePassbook = ViewBindings.findChildViewById(view, R.id.layout_item_vehicle_passbook);
    if (layoutItemVehiclePassbook == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }
    VehiclePassbookBinding passbookView = VehiclePassbookBinding.bind(layoutItemVehiclePassbook);

    id = R.id.layout_last_one_hour_report;
    View layoutLastOneHourReport = ViewBindings.findChildViewById(view, R.id.layout_last_one_hour_report);
    if (layoutLastOneHourReport == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }
    // If this nested bind fails, the passbook binding just built is discarded along with the rest.
    ReportDataBinding lastOneHourReport = ReportDataBinding.bind(layoutLastOneHourReport);

    // The root cast assumes a RelativeLayout. Both nested bindings are complete by this point.
    return new BottomSheetReportBinding((RelativeLayout) view, bottomSheetScrollView, collapsableView,
        passbookView, lastOneHourReport);
  }

}
