/*
 * Binds a report row layout under a ConstraintLayout root with date, fuel level and location text
 * views plus a lowerBond view. Its only inflate overload inflates R.layout.item_obd_fuel_report
 * and hands the result to bind. bind looks up the four children in order and stops at the first
 * one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

@SuppressWarnings("unused")
public final class ItemLanriVoReportBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView fuelLevel;

  @NonNull
  public final TextView location;

  /**
   * Typed as plain View, so any view class with the lower_bond id fits.
   */
  @NonNull
  public final View lowerBond;

  private ItemLanriVoReportBinding(@NonNull ConstraintLayout rootView, @NonNull TextView date,
      @NonNull TextView fuelLevel, @NonNull TextView location, @NonNull View lowerBond) {
    this.rootView = rootView;
    this.date = date;
    this.fuelLevel = fuelLevel;
    this.location = location;
    this.lowerBond = lowerBond;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLanriVoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root for bind; the parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.item_obd_fuel_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLanriVoReportBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // For example, with location absent, date and fuel_level resolve and the exception names
    // R.id.location; lower_bond is never looked up.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.fuel_level;
      TextView fuelLevel = ViewBindings.findChildViewById(rootView, id);
      if (fuelLevel == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = ViewBindings.findChildViewById(rootView, id);
      if (lowerBond == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemLanriVoReportBinding((ConstraintLayout) rootView, date, fuelLevel, location,
          lowerBond);
    }
    // Reached only after a break; id names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
