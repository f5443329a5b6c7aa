/*
 * Binds a ConstraintLayout of reminder conditions: status, instances and GPS-expired texts, two
 * guidelines, an inner container and three included condition rows for engine hours, mileage and
 * time. bind looks up each child by ID in a fixed order. For each included row it finds the row's
 * root view and hands it to ConditionItemBinding.bind, storing the nested binding rather than the
 * view. getRoot returns the ConstraintLayout that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class ConditionsBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout conditionsLl;

  public final TextView gpsExpiredTv;

  /**
   * Guidelines are looked up like any other child, so the layout must contain both of them for
   * bind to succeed.
   */
  public final Guideline guideline4;

  public final Guideline guideline5;

  public final TextView instancesTv;

  /**
   * This is a nested binding built from the included row's root view, and the row's own children
   * are reached through it.
   */
  public final ConditionItemBinding reminderConditionByEngineHours;

  public final ConditionItemBinding reminderConditionByMileage;

  public final ConditionItemBinding reminderConditionByTime;

  public final TextView reminderStatusTv;

  private ConditionsBinding(ConstraintLayout rootView,
      ConstraintLayout conditionsLl, TextView gpsExpiredTv, Guideline guideline4, Guideline guideline5,
      TextView instancesTv, ConditionItemBinding reminderConditionByEngineHours,
      ConditionItemBinding reminderConditionByMileage, ConditionItemBinding reminderConditionByTime,
      TextView reminderStatusTv) {
    this.rootView = rootView;
    this.conditionsLl = conditionsLl;
    this.gpsExpiredTv = gpsExpiredTv;
    this.guideline4 = guideline4;
    this.guideline5 = guideline5;
    this.instancesTv = instancesTv;
    this.reminderConditionByEngineHours = reminderConditionByEngineHours;
    this.reminderConditionByMileage = reminderConditionByMileage;
    this.reminderConditionByTime = reminderConditionByTime;
    this.reminderStatusTv = reminderStatusTv;
  }

  public static ConditionsBinding bind(View view) {
    int id = R.id.conditions_ll;
    ConstraintLayout conditionsLl = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conditions_ll);
    if (conditionsLl != null) {
      id = R.id.gps_expired_tv;
      TextView gpsExpiredTv = (TextView) ViewBindings.findChildViewById(view, R.id.gps_expired_tv);
      if (gpsExpiredTv != null) {
        id = R.id.guideline4;
        Guideline guideline4 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline4);
        if (guideline4 != null) {
          id = R.id.guideline5;
          Guideline guideline5 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline5);
          if (guideline5 != null) {
            id = R.id.instances_tv;
            TextView instancesTv = (TextView) ViewBindings.findChildViewById(view, R.id.instances_tv);
            if (instancesTv != null) {
              id = R.id.reminder_condition_by_engine_hours;
              // Looked up as a plain View because only the row's root is needed here. The nested
              // bind below resolves the row's own children.
              View reminderConditionByEngineHours;
              reminderConditionByEngineHours = ViewBindings.findChildViewById(view, R.id.reminder_condition_by_engine_hours);
              if (reminderConditionByEngineHours != null) {
                // The nested bind runs right after the row is found and before the mileage lookup.
                // Any exception it raises therefore surfaces ahead of the checks on later IDs.
                ConditionItemBinding engineHoursBinding = ConditionItemBinding.bind(reminderConditionByEngineHours);
                id = R.id.reminder_condition_by_mileage;
                View reminderConditionByMileage;
                reminderConditionByMileage = ViewBindings.findChildViewById(view, R.id.reminder_condition_by_mileage);
                if (reminderConditionByMileage != null) {
                  ConditionItemBinding mileageBinding = ConditionItemBinding.bind(reminderConditionByMileage);
                  id = R.id.reminder_condition_by_time;
                  View reminderConditionByTime;
                  reminderConditionByTime = ViewBindings.findChildViewById(view, R.id.reminder_condition_by_time);
                  if (reminderConditionByTime != null) {
                    ConditionItemBinding timeBinding = ConditionItemBinding.bind(reminderConditionByTime);
                    id = R.id.reminder_status_tv;
                    TextView reminderStatusTv = (TextView) ViewBindings.findChildViewById(view, R.id.reminder_status_tv);
                    if (reminderStatusTv != null) {
                      // The root is cast only here, after all nine lookups and the three nested
                      // binds have succeeded.
                      return new ConditionsBinding((ConstraintLayout) view, conditionsLl, gpsExpiredTv, guideline4, guideline5, instancesTv, engineHoursBinding, mileageBinding, timeBinding, reminderStatusTv);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // id holds the last ID attempted. For example, if reminder_status_tv is absent after the three
    // rows bind, the message names reminder_status_tv.
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
