/*
 * Binds the schedule conditions layout. inflate creates it, and bind finds three included
 * condition rows, a status text, a no-GPS text and a remove frame, wrapping each row in a
 * TripConditionBinding. A failed lookup throws a NullPointerException naming the first absent id.
 * Five of the six parts also have a field named after their id, and each pair is the same object:
 * engineHoursCondition and conditionByEngineHours, mileageCondition and conditionByMileage,
 * timeCondition and conditionByTime, statusText and conditionStatusTv, removeConditionLayout and
 * removeConditionFl.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class ScheduleConditionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One TripConditionBinding per condition row; all three come from the same bind method applied
   * to different views.
   */
  @NonNull
  public final TripConditionBinding engineHoursCondition;

  /** The same view under its id's name. */
  public final TripConditionBinding conditionByEngineHours;

  @NonNull
  public final TripConditionBinding mileageCondition;

  /** The same view under its id's name. */
  public final TripConditionBinding conditionByMileage;

  @NonNull
  public final TripConditionBinding timeCondition;

  /** The same view under its id's name. */
  public final TripConditionBinding conditionByTime;

  @NonNull
  public final TextView statusText;

  /** The same view under its id's name. */
  public final TextView conditionStatusTv;

  /**
   * The only part without an id-named second field, since its name already matches the id
   * no_gps_text.
   */
  @NonNull
  public final TextView noGpsText;

  @NonNull
  public final FrameLayout removeConditionLayout;

  /** The same view under its id's name. */
  public final FrameLayout removeConditionFl;

  private ScheduleConditionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TripConditionBinding engineHoursCondition,
      @NonNull TripConditionBinding mileageCondition, @NonNull TripConditionBinding timeCondition,
      @NonNull TextView statusText, @NonNull TextView noGpsText,
      @NonNull FrameLayout removeConditionLayout) {
    this.rootView = rootView;
    this.engineHoursCondition = engineHoursCondition;
    this.conditionByEngineHours = engineHoursCondition;
    this.mileageCondition = mileageCondition;
    this.conditionByMileage = mileageCondition;
    this.timeCondition = timeCondition;
    this.conditionByTime = timeCondition;
    this.statusText = statusText;
    this.conditionStatusTv = statusText;
    this.noGpsText = noGpsText;
    this.removeConditionLayout = removeConditionLayout;
    this.removeConditionFl = removeConditionLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScheduleConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind casts. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.layout_schedule_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScheduleConditionsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Order matters only for the error: the first absent id in this sequence is the one named, so
    // condition_by_engine_hours is named before no_gps_text.
    missingId: {
      id = R.id.condition_by_engine_hours;
      View engineHoursCondition = ViewBindings.findChildViewById(rootView, id);
      if (engineHoursCondition == null) {
        break missingId;
      }
      // Each row is wrapped as soon as it is found, before the next id is checked.
      TripConditionBinding binding_engineHoursCondition = TripConditionBinding.bind(engineHoursCondition);

      id = R.id.condition_by_mileage;
      View mileageCondition = ViewBindings.findChildViewById(rootView, id);
      if (mileageCondition == null) {
        break missingId;
      }
      TripConditionBinding binding_mileageCondition = TripConditionBinding.bind(mileageCondition);

      id = R.id.condition_by_time;
      View timeCondition = ViewBindings.findChildViewById(rootView, id);
      if (timeCondition == null) {
        break missingId;
      }
      TripConditionBinding binding_timeCondition = TripConditionBinding.bind(timeCondition);

      id = R.id.condition_status_tv;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.no_gps_text;
      TextView noGpsText = ViewBindings.findChildViewById(rootView, id);
      if (noGpsText == null) {
        break missingId;
      }

      id = R.id.remove_condition_fl;
      FrameLayout removeConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (removeConditionLayout == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise the cast throws ClassCastException
      // after the lookups succeed.
      return new ScheduleConditionsBinding((ConstraintLayout) rootView,
          binding_engineHoursCondition, binding_mileageCondition, binding_timeCondition, statusText,
          noGpsText, removeConditionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
