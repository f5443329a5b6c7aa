/*
 * Gives typed access to the views of the day-wise time range field: an alert text, day and timings
 * containers, a same-time-for-all checkbox, a constraint Group, an error text and a tags flexbox.
 * Either inflate overload turns the layout resource into a view and hands it to bind. bind finds
 * all nine required children in a fixed order and fails on the first one missing. The root must be
 * a ConstraintLayout; getRoot returns it so the caller can attach or show it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCheckBox;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class DayWiseTimeRangeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView alertConditionTv;

  @NonNull
  public final LinearLayoutCompat dayLayoutLl;

  @NonNull
  public final LocoTextView fieldTitleTv;

  @NonNull
  public final LocoCheckBox sameTimeForAllCheckbox;

  /**
   * A constraint Group, found by id time_selection_layout_group like any other child; bind treats
   * it as required.
   */
  @NonNull
  public final Group timeSelectionGroup;

  @NonNull
  public final LinearLayoutCompat timingsCheckboxLl;

  @NonNull
  public final LocoTextView timingsTv;

  @NonNull
  public final LocoTextView workingDaysErrorTv;

  /**
   * A FlexboxLayout from the flexbox library, bound from id working_days_tags_flex_layout.
   */
  @NonNull
  public final FlexboxLayout workingDaysTagsLayout;

  private DayWiseTimeRangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView alertConditionTv, @NonNull LinearLayoutCompat dayLayoutLl,
      @NonNull LocoTextView fieldTitleTv, @NonNull LocoCheckBox sameTimeForAllCheckbox,
      @NonNull Group timeSelectionGroup, @NonNull LinearLayoutCompat timingsCheckboxLl,
      @NonNull LocoTextView timingsTv, @NonNull LocoTextView workingDaysErrorTv,
      @NonNull FlexboxLayout workingDaysTagsLayout) {
    this.rootView = rootView;
    this.alertConditionTv = alertConditionTv;
    this.dayLayoutLl = dayLayoutLl;
    this.fieldTitleTv = fieldTitleTv;
    this.sameTimeForAllCheckbox = sameTimeForAllCheckbox;
    this.timeSelectionGroup = timeSelectionGroup;
    this.timingsCheckboxLl = timingsCheckboxLl;
    this.timingsTv = timingsTv;
    this.workingDaysErrorTv = workingDaysErrorTv;
    this.workingDaysTagsLayout = workingDaysTagsLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the caller
   * attaches it later.
   */
  @NonNull
  public static DayWiseTimeRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so parent only supplies layout params. The root
   * is added by addView only when attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static DayWiseTimeRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_day_wise_time_range_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A view found under one of these ids but of another class fails with ClassCastException at its
   * assignment, not with the missing-view message below.
   */
  @NonNull
  public static DayWiseTimeRangeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.alert_condition_tv;
      LocoTextView alertConditionTv = ViewBindings.findChildViewById(rootView, id);
      if (alertConditionTv == null) {
        break missingId;
      }

      id = R.id.day_layout_ll;
      LinearLayoutCompat dayLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (dayLayoutLl == null) {
        break missingId;
      }

      id = R.id.field_title_tv;
      LocoTextView fieldTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (fieldTitleTv == null) {
        break missingId;
      }

      id = R.id.same_time_for_all_checkbox;
      LocoCheckBox sameTimeForAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (sameTimeForAllCheckbox == null) {
        break missingId;
      }

      id = R.id.time_selection_layout_group;
      Group timeSelectionGroup = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionGroup == null) {
        break missingId;
      }

      id = R.id.timings_checkbox_ll;
      LinearLayoutCompat timingsCheckboxLl = ViewBindings.findChildViewById(rootView, id);
      if (timingsCheckboxLl == null) {
        break missingId;
      }

      id = R.id.timings_tv;
      LocoTextView timingsTv = ViewBindings.findChildViewById(rootView, id);
      if (timingsTv == null) {
        break missingId;
      }

      id = R.id.working_days_error_tv;
      LocoTextView workingDaysErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (workingDaysErrorTv == null) {
        break missingId;
      }

      id = R.id.working_days_tags_flex_layout;
      FlexboxLayout workingDaysTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (workingDaysTagsLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. It runs only after all nine lookups succeed, so
      // a wrong root type is reported after the children are checked.
      return new DayWiseTimeRangeBinding((ConstraintLayout) rootView, alertConditionTv, dayLayoutLl,
          fieldTitleTv, sameTimeForAllCheckbox, timeSelectionGroup, timingsCheckboxLl, timingsTv,
          workingDaysErrorTv, workingDaysTagsLayout);
    }
    // Example: if only working_days_error_tv is absent, the first seven lookups pass, id ends as
    // R.id.working_days_error_tv, and the thrown NullPointerException names that resource.
    // working_days_tags_flex_layout is never looked up in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
