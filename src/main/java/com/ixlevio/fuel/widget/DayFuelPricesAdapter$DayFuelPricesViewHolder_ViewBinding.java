/*
 * Wires the three text views of a day-price row holder to the views with matching ids in the row
 * layout, and clears them again on unbind. Each lookup requires the view to exist with the
 * declared type. Unbind drops the target reference first, so a second call throws instead of
 * clearing again.
 */
package com.ixlevio.fuel.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public class DayFuelPricesAdapter$DayFuelPricesViewHolder_ViewBinding implements Unbinder {
  public DayFuelPricesAdapter.DayFuelPricesViewHolder target;

  public DayFuelPricesAdapter$DayFuelPricesViewHolder_ViewBinding(
      DayFuelPricesAdapter.DayFuelPricesViewHolder target, View source) {
    this.target = target;

    target.dayName = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'dayName'", TextView.class);
    target.change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'change'", TextView.class);
    target.dayPrice = Utils.findRequiredViewAsType(source, R.id.tv_day_price, "field 'dayPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DayFuelPricesAdapter.DayFuelPricesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayName = null;
    target.change = null;
    target.dayPrice = null;
  }
}
