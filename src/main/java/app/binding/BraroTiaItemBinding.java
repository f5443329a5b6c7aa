/*
 * Holds direct references to the eight children of a RelativeLayout row from item_stoppage_report:
 * start and end dates and times, duration, location, a container and a separator view. inflate
 * builds the row and passes it to bind, which checks every child before creating the holder.
 * getRoot then gives back the row view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class BraroTiaItemBinding {
  private final RelativeLayout rootView;

  public final TextView duration;

  public final TextView endDate;

  public final TextView endTime;

  public final LinearLayout layoutLl;

  public final TextView location;

  /**
   * Typed as a plain View, so any widget class with this ID passes without a cast.
   */
  public final View lowerBond;

  public final TextView startDate;

  public final TextView startTime;

  private BraroTiaItemBinding(RelativeLayout rootView, TextView duration,
      TextView endDate, TextView endTime, LinearLayout layoutLl, TextView location,
      View lowerBond, TextView startDate, TextView startTime) {
    this.rootView = rootView;
    this.duration = duration;
    this.endDate = endDate;
    this.endTime = endTime;
    this.layoutLl = layoutLl;
    this.location = location;
    this.lowerBond = lowerBond;
    this.startDate = startDate;
    this.startTime = startTime;
  }

  /**
   * Eight children are checked in order. id tracks the current ID so the thrown message names the
   * first missing one. The root cast happens only once every child is found.
   */
  public static BraroTiaItemBinding bind(View view) {
    int id = R.id.duration;
    TextView duration = (TextView) ViewBindings.findChildViewById(view, R.id.duration);
    if (duration != null) {
      id = R.id.end_date;
      TextView endDate = (TextView) ViewBindings.findChildViewById(view, R.id.end_date);
      if (endDate != null) {
        id = R.id.end_time;
        TextView endTime = (TextView) ViewBindings.findChildViewById(view, R.id.end_time);
        if (endTime != null) {
          id = R.id.layout_ll;
          LinearLayout layoutLl = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_ll);
          if (layoutLl != null) {
            id = R.id.location;
            TextView location = (TextView) ViewBindings.findChildViewById(view, R.id.location);
            if (location != null) {
              id = R.id.lower_bond;
              View lowerBond;
              lowerBond = ViewBindings.findChildViewById(view, R.id.lower_bond);
              if (lowerBond != null) {
                id = R.id.start_date;
                TextView startDate = (TextView) ViewBindings.findChildViewById(view, R.id.start_date);
                if (startDate != null) {
                  id = R.id.start_time;
                  TextView startTime = (TextView) ViewBindings.findChildViewById(view, R.id.start_time);
                  if (startTime != null) {
                    return new BraroTiaItemBinding((RelativeLayout) view, duration, endDate,
                        endTime, layoutLl, location, lowerBond, startDate, startTime);
                  }
                }
              }
            }
          }
        }
      }
    }
    // For example, when start_date is absent, the first six lookups succeed, id is set to
    // start_date, and that resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  public static BraroTiaItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater always receives attachToParent false, so it returns the layout root rather than
    // the parent. Passing parent still lets the root take its layout params from it, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_stoppage_report, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a row with a missing child is already inside the parent when the
    // exception is thrown.
    return bind(root);
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
