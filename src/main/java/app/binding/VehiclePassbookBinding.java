/*
 * Binds an existing passbook screen: a title, a tab layout, two filter checkboxes in a frame, a
 * loader, a RecyclerView and an included empty-state layout. The empty-state view is found by id
 * and then bound through PassbookNoDataBinding, so it follows the data-binding path while the rest
 * uses plain id lookups. The root must be a RelativeLayout and is kept both behind getRoot and as
 * the public passbookLayout field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCheckBox;
import com.ixlevio.common.widget.LocoTabLayoutPrimaryIndicator;

public final class VehiclePassbookBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocoCheckBox idleStoppageCb;

  /**
   * Holds the data-binding object for the included empty-state layout, not the view itself;
   * passbookEventNoDataView refers to the same object.
   */
  @NonNull
  public final PassbookNoDataBinding passbookEventNoData;

  /** The same view under its id's name. */
  public final PassbookNoDataBinding passbookEventNoDataView;

  @NonNull
  public final LocoTabLayoutPrimaryIndicator passbookTabLayout;

  @NonNull
  public final TextView passbookTitle;

  /**
   * The root itself, cast in bind rather than looked up.
   */
  @NonNull
  public final RelativeLayout passbookLayout;

  @NonNull
  public final FrameLayout stoppageCheckboxFilterFl;

  @NonNull
  public final LocoCheckBox stoppageGreaterThanNCb;

  @NonNull
  public final LinearLayout vehiclePassbookLoaderLl;

  @NonNull
  public final RecyclerView vehiclePassbookRecycler;

  @NonNull
  public final LinearLayout vehicleTabLl;

  private VehiclePassbookBinding(@NonNull RelativeLayout rootView,
      @NonNull LocoCheckBox idleStoppageCb, @NonNull PassbookNoDataBinding passbookEventNoData,
      @NonNull LocoTabLayoutPrimaryIndicator passbookTabLayout,
      @NonNull TextView passbookTitle, @NonNull RelativeLayout passbookLayout,
      @NonNull FrameLayout stoppageCheckboxFilterFl, @NonNull LocoCheckBox stoppageGreaterThanNCb,
      @NonNull LinearLayout vehiclePassbookLoaderLl, @NonNull RecyclerView vehiclePassbookRecycler,
      @NonNull LinearLayout vehicleTabLl) {
    this.rootView = rootView;
    this.idleStoppageCb = idleStoppageCb;
    this.passbookEventNoData = passbookEventNoData;
    // The same binding stored under a second name, so both fields always refer to one instance.
    this.passbookEventNoDataView = passbookEventNoData;
    this.passbookTabLayout = passbookTabLayout;
    this.passbookTitle = passbookTitle;
    this.passbookLayout = passbookLayout;
    this.stoppageCheckboxFilterFl = stoppageCheckboxFilterFl;
    this.stoppageGreaterThanNCb = stoppageGreaterThanNCb;
    this.vehiclePassbookLoaderLl = vehiclePassbookLoaderLl;
    this.vehiclePassbookRecycler = vehiclePassbookRecycler;
    this.vehicleTabLl = vehicleTabLl;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclePassbookBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.idle_stoppage_cb;
      LocoCheckBox idleStoppageCb = ViewBindings.findChildViewById(rootView, id);
      if (idleStoppageCb == null) {
        break missingId;
      }

      // The id is passbook_event_no_data_view while the field is passbookEventNoData; a missing
      // view here is reported under the id's name.
      id = R.id.passbook_event_no_data_view;
      View passbookEventNoData = ViewBindings.findChildViewById(rootView, id);
      if (passbookEventNoData == null) {
        break missingId;
      }
      // PassbookNoDataBinding.bind uses the default binding component and casts its result, so the
      // found view must be the root of the passbook no-data layout. Any exception from that bind
      // leaves this method before passbook_tab_layout is checked.
      PassbookNoDataBinding binding_passbookEventNoData = PassbookNoDataBinding.bind(passbookEventNoData);

      id = R.id.passbook_tab_layout;
      LocoTabLayoutPrimaryIndicator passbookTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (passbookTabLayout == null) {
        break missingId;
      }

      id = R.id.passbook_title;
      TextView passbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (passbookTitle == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after the first four
      // lookups and the nested bind have succeeded.
      RelativeLayout passbookLayout = (RelativeLayout) rootView;

      id = R.id.stoppage_checkbox_filter_fl;
      FrameLayout stoppageCheckboxFilterFl = ViewBindings.findChildViewById(rootView, id);
      if (stoppageCheckboxFilterFl == null) {
        break missingId;
      }

      id = R.id.stoppage_greater_than_n_cb;
      LocoCheckBox stoppageGreaterThanNCb = ViewBindings.findChildViewById(rootView, id);
      if (stoppageGreaterThanNCb == null) {
        break missingId;
      }

      id = R.id.vehicle_passbook_loader_ll;
      LinearLayout vehiclePassbookLoaderLl = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePassbookLoaderLl == null) {
        break missingId;
      }

      id = R.id.vehicle_passbook_recycler;
      RecyclerView vehiclePassbookRecycler = ViewBindings.findChildViewById(rootView, id);
      if (vehiclePassbookRecycler == null) {
        break missingId;
      }

      id = R.id.vehicle_tab_ll;
      LinearLayout vehicleTabLl = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTabLl == null) {
        break missingId;
      }

      return new VehiclePassbookBinding((RelativeLayout) rootView, idleStoppageCb,
          binding_passbookEventNoData, passbookTabLayout, passbookTitle, passbookLayout,
          stoppageCheckboxFilterFl, stoppageGreaterThanNCb, vehiclePassbookLoaderLl,
          vehiclePassbookRecycler, vehicleTabLl);
    }
    // id names the first absent view; for example, without vehicle_passbook_loader_ll present, the
    // recycler and vehicle_tab_ll are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
