package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

/**
 * View references for the reminder conditions panel, including three nested condition items.
 */
public final class ConditionsBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout conditionsLl;

  public final TextView gpsExpiredTv;

  public final Guideline guideline4;

  public final Guideline guideline5;

  public final TextView instancesTv;

  public final ConditionItemBinding reminderConditionByEngineHours;

  public final ConditionItemBinding reminderConditionByMileage;

  public final ConditionItemBinding reminderConditionByTime;

  public final TextView reminderStatusTv;

  private ConditionsBinding(ConstraintLayout constraintLayout,
      ConstraintLayout constraintLayout2, TextView textView, Guideline guideline, Guideline guideline2,
      TextView textView2, ConditionItemBinding conditionItemBinding,
      ConditionItemBinding conditionItemBinding2, ConditionItemBinding conditionItemBinding3,
      TextView textView3) {
    this.rootView = constraintLayout;
    this.conditionsLl = constraintLayout2;
    this.gpsExpiredTv = textView;
    this.guideline4 = guideline;
    this.guideline5 = guideline2;
    this.instancesTv = textView2;
    this.reminderConditionByEngineHours = conditionItemBinding;
    this.reminderConditionByMileage = conditionItemBinding2;
    this.reminderConditionByTime = conditionItemBinding3;
    this.reminderStatusTv = textView3;
  }

  /**
   * Requires nine children, including two guidelines and three included condition layouts. The
   * first one missing throws an exception naming its ID.
   */
  public static ConditionsBinding bind(View view) {
    int i = R.id.conditions_ll;
    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.conditions_ll);
    if (constraintLayout != null) {
      i = R.id.gps_expired_tv;
      TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.gps_expired_tv);
      if (textView != null) {
        i = R.id.guideline4;
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline4);
        if (guideline != null) {
          i = R.id.guideline5;
          Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline5);
          if (guideline2 != null) {
            i = R.id.instances_tv;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.instances_tv);
            if (textView2 != null) {
              // Each included condition item is bound right after it is found. A failure inside
              // ConditionItemBinding.bind comes from that nested layout, not from this one.
              i = R.id.reminder_condition_by_engine_hours;
              View view2;
              view2 = ViewBindings.findChildViewById(view, R.id.reminder_condition_by_engine_hours);
              if (view2 != null) {
                ConditionItemBinding engineHoursBinding = ConditionItemBinding.bind(view2);
                i = R.id.reminder_condition_by_mileage;
                View view3;
                view3 = ViewBindings.findChildViewById(view, R.id.reminder_condition_by_mileage);
                if (view3 != null) {
                  ConditionItemBinding mileageBinding = ConditionItemBinding.bind(view3);
                  i = R.id.reminder_condition_by_time;
                  View view4;
                  view4 = ViewBindings.findChildViewById(view, R.id.reminder_condition_by_time);
                  if (view4 != null) {
                    ConditionItemBinding timeBinding = ConditionItemBinding.bind(view4);
                    i = R.id.reminder_status_tv;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.reminder_status_tv);
                    if (textView3 != null) {
                      // The root is passed as rootView, and conditionsLl is a separate child
                      // ConstraintLayout.
                      return new ConditionsBinding((ConstraintLayout) view, constraintLayout, textView, guideline, guideline2, textView2, engineHoursBinding, mileageBinding, timeBinding, textView3);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }
}
