/*
 * Holds the nine child views of one hourly report row under a RelativeLayout root. inflate creates
 * the row from item_hourly_report and hands the root to bind, which finds each view by id and
 * fails with a NullPointerException naming the first id missing. Only the three-argument inflate
 * exists, so every caller states a parent, which may be null, and an attach choice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class HourlyReportItemBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView avgSpeed;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout layoutLl;

  @NonNull
  public final TextView location;

  /**
   * Typed as plain View, so a view of any class under lower_bond satisfies bind.
   */
  @NonNull
  public final View lowerBond;

  @NonNull
  public final TextView time;

  private HourlyReportItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView avgSpeed,
      @NonNull TextView date, @NonNull TextView distance, @NonNull TextView endDate,
      @NonNull TextView endTime, @NonNull LinearLayout layoutLl, @NonNull TextView location,
      @NonNull View lowerBond, @NonNull TextView time) {
    this.rootView = rootView;
    this.avgSpeed = avgSpeed;
    this.date = date;
    this.distance = distance;
    this.endDate = endDate;
    this.endTime = endTime;
    this.layoutLl = layoutLl;
    this.location = location;
    this.lowerBond = lowerBond;
    this.time = time;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourlyReportItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false still lets the inflater build layout params from the
    // root's layout attributes, while attaching is left to the flag checked below.
    View root = inflater.inflate(R.layout.item_hourly_report, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException. With false, the row comes back unattached even when a parent was
      // given.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourlyReportItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the exception can name the missing view.
    int id;
    // If both date and time were absent, the message would name only date, because the block is
    // left at the first miss and date is looked up first.
    missingId: {
      id = R.id.avg_speed;
      TextView avgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeed == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.layout_ll;
      LinearLayout layoutLl = ViewBindings.findChildViewById(rootView, id);
      if (layoutLl == null) {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. bind called on another root type
      // throws ClassCastException, and only after all nine lookups succeed.
      return new HourlyReportItemBinding((RelativeLayout) rootView, avgSpeed, date, distance,
          endDate, endTime, layoutLl, location, lowerBond, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
