/*
 * Declares the view references for the passbook detail screen. It pairs a row layout with a value
 * text for each of average speed, distance, fuel consumption, efficiency, theft and refuel, adds a
 * fuel capacity title and value, and holds a nested spinner binding for the fuel tank. The class
 * is abstract and only stores what its constructor receives; a concrete subclass supplies the
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ixlevio.common.widget.LocoBrandColorTextView;

public abstract class PassbookDetailBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout averageSpeedLl;

  @NonNull
  public final TextView averageSpeedTv;

  @NonNull
  public final LinearLayout distanceTravelledLl;

  @NonNull
  public final TextView distanceTravelledTv;

  @NonNull
  public final TextView fuelCapacityTitle;

  @NonNull
  public final TextView fuelCapacityTv;

  @NonNull
  public final LinearLayout fuelConsumptionLl;

  @NonNull
  public final TextView fuelConsumptionTv;

  @NonNull
  public final LinearLayout fuelEfficiencyLl;

  @NonNull
  public final TextView fuelEfficiencyTv;

  @NonNull
  public final LinearLayout fuelTheftLl;

  @NonNull
  public final LocoBrandColorTextView fuelTheftTv;

  /**
   * This is a nested binding rather than a view, so the spinner's own children are reached through
   * it.
   */
  @NonNull
  public final SpinnerBaseBinding layoutFuelTankSpinner;

  @NonNull
  public final LinearLayout refuelLl;

  @NonNull
  public final LocoBrandColorTextView refuelTv;

  /**
   * The superclass records the root and local field count first, then the arguments are stored in
   * the order given. That order must match the parameter list exactly: many arguments share the
   * type TextView or LinearLayout, so a swapped pair would still compile.
   */
  protected PassbookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout averageSpeedLl, TextView averageSpeedTv, LinearLayout distanceTravelledLl, TextView distanceTravelledTv,
      TextView fuelCapacityTitle, TextView fuelCapacityTv, LinearLayout fuelConsumptionLl, TextView fuelConsumptionTv,
      LinearLayout fuelEfficiencyLl, TextView fuelEfficiencyTv, LinearLayout fuelTheftLl, LocoBrandColorTextView fuelTheftTv,
      SpinnerBaseBinding layoutFuelTankSpinner, LinearLayout refuelLl,
      LocoBrandColorTextView refuelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.averageSpeedLl = averageSpeedLl;
    this.averageSpeedTv = averageSpeedTv;
    this.distanceTravelledLl = distanceTravelledLl;
    this.distanceTravelledTv = distanceTravelledTv;
    this.fuelCapacityTitle = fuelCapacityTitle;
    this.fuelCapacityTv = fuelCapacityTv;
    this.fuelConsumptionLl = fuelConsumptionLl;
    this.fuelConsumptionTv = fuelConsumptionTv;
    this.fuelEfficiencyLl = fuelEfficiencyLl;
    this.fuelEfficiencyTv = fuelEfficiencyTv;
    this.fuelTheftLl = fuelTheftLl;
    this.fuelTheftTv = fuelTheftTv;
    this.layoutFuelTankSpinner = layoutFuelTankSpinner;
    this.refuelLl = refuelLl;
    this.refuelTv = refuelTv;
  }
}
