/*
 * Connects the eight view fields of FuelWidgetController to the views with matching ids under the
 * given root, and sets them back to null on unbind. Each lookup demands that the view exists and
 * has the declared type, so a layout that lacks one of these ids fails during construction rather
 * than later.
 */
package com.ixlevio.fuel.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class FuelWidgetController_ViewBinding implements Unbinder {
  public FuelWidgetController target;

  public FuelWidgetController_ViewBinding(FuelWidgetController target, View source) {
    this.target = target;

    target.spinnerCommodities = Utils.findRequiredViewAsType(source, R.id.spinner_commodities, "field 'spinnerCommodities'", Spinner.class);
    target.widgetHeader = Utils.findRequiredViewAsType(source, R.id.widget_header, "field 'widgetHeader'", LinearLayout.class);
    target.spinnerStates = Utils.findRequiredViewAsType(source, R.id.spinner_states, "field 'spinnerStates'", Spinner.class);
    target.rvDailyFuelPrices = Utils.findRequiredViewAsType(source, R.id.rv_day_prices, "field 'rvDailyFuelPrices'", RecyclerView.class);
    target.todayPrice = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'todayPrice'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", LinearLayout.class);
    target.fuelLoader = Utils.findRequiredViewAsType(source, R.id.fuel_loader, "field 'fuelLoader'", RelativeLayout.class);
    target.todayChange = Utils.findRequiredViewAsType(source, R.id.tv_today_change, "field 'todayChange'", TextView.class);
  }

  @Override
  public void unbind() {
    FuelWidgetController target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind throw instead of clearing again. Afterwards
    // every view field of the controller is null, which is why its posted callbacks check fields
    // before using them.
    this.target = null;

    target.spinnerCommodities = null;
    target.widgetHeader = null;
    target.spinnerStates = null;
    target.rvDailyFuelPrices = null;
    target.todayPrice = null;
    target.cardView = null;
    target.fuelLoader = null;
    target.todayChange = null;
  }
}
