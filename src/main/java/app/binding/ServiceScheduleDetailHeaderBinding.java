/*
 * Binds the header view of a service schedule detail item, made of text views, two separators and
 * three included sub-layouts. Plain views are looked up by id and kept as found. For each included
 * sub-layout the root is looked up first and then handed to that sub-layout's own binding class,
 * so the header holds binding objects for them rather than views. Only the three-argument inflate
 * exists, and like bind it requires every id below plus a ConstraintLayout root.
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

public final class ServiceScheduleDetailHeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View conditionSeparator;

  @NonNull
  public final View conditionSeparator2;

  /**
   * A binding over the included conditions layout, not a view; its root and children are reached
   * through it.
   */
  @NonNull
  public final ConditionsBinding layoutConditions;

  @NonNull
  public final SubscriptionRenewBinding renewLayout;

  @NonNull
  public final TextView scheduleHeadingTv;

  @NonNull
  public final TextView scheduleTypeTv;

  @NonNull
  public final TextView serviceReminderTv;

  @NonNull
  public final TextView serviceTasksHeadingTv;

  @NonNull
  public final ChipGroupBinding tasksChipGroupLayout;

  @NonNull
  public final TextView vehicleNumberHeadingTv;

  @NonNull
  public final TextView vehicleNumberTv;

  private ServiceScheduleDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View conditionSeparator, @NonNull View conditionSeparator2,
      @NonNull ConditionsBinding layoutConditions, @NonNull SubscriptionRenewBinding renewLayout,
      @NonNull TextView scheduleHeadingTv, @NonNull TextView scheduleTypeTv,
      @NonNull TextView serviceReminderTv, @NonNull TextView serviceTasksHeadingTv,
      @NonNull ChipGroupBinding tasksChipGroupLayout, @NonNull TextView vehicleNumberHeadingTv,
      @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.conditionSeparator = conditionSeparator;
    this.conditionSeparator2 = conditionSeparator2;
    this.layoutConditions = layoutConditions;
    this.renewLayout = renewLayout;
    this.scheduleHeadingTv = scheduleHeadingTv;
    this.scheduleTypeTv = scheduleTypeTv;
    this.serviceReminderTv = serviceReminderTv;
    this.serviceTasksHeadingTv = serviceTasksHeadingTv;
    this.tasksChipGroupLayout = tasksChipGroupLayout;
    this.vehicleNumberHeadingTv = vehicleNumberHeadingTv;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceScheduleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the inflater returns this layout's root; it is added to parent
    // afterwards only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_service_schedule_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceScheduleDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.condition_separator;
      View conditionSeparator = ViewBindings.findChildViewById(rootView, id);
      if (conditionSeparator == null) {
        break missingId;
      }

      id = R.id.condition_separator_2;
      View conditionSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (conditionSeparator2 == null) {
        break missingId;
      }

      id = R.id.layout_conditions;
      // Looked up as plain View because only its presence is checked here; its type and contents
      // are left to ConditionsBinding.bind on the next line.
      View layoutConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutConditions == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so a failure inside the nested bind propagates
      // out of this method ahead of any later missing id in the header.
      ConditionsBinding binding_layoutConditions = ConditionsBinding.bind(layoutConditions);

      id = R.id.renew_layout;
      View renewLayout = ViewBindings.findChildViewById(rootView, id);
      if (renewLayout == null) {
        break missingId;
      }
      // Same pattern for the renewal sub-layout; it must be found and bound before
      // schedule_heading_tv is looked up.
      SubscriptionRenewBinding binding_renewLayout = SubscriptionRenewBinding.bind(renewLayout);

      id = R.id.schedule_heading_tv;
      TextView scheduleHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHeadingTv == null) {
        break missingId;
      }

      id = R.id.schedule_type_tv;
      TextView scheduleTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTypeTv == null) {
        break missingId;
      }

      id = R.id.service_reminder_tv;
      TextView serviceReminderTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceReminderTv == null) {
        break missingId;
      }

      id = R.id.service_tasks_heading_tv;
      TextView serviceTasksHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTasksHeadingTv == null) {
        break missingId;
      }

      id = R.id.tasks_chip_group_layout;
      View tasksChipGroupLayout = ViewBindings.findChildViewById(rootView, id);
      if (tasksChipGroupLayout == null) {
        break missingId;
      }
      // Third nested binding; if it fails, vehicle_number_heading_tv and vehicle_number_tv have
      // not yet been checked.
      ChipGroupBinding binding_tasksChipGroupLayout = ChipGroupBinding.bind(tasksChipGroupLayout);

      id = R.id.vehicle_number_heading_tv;
      TextView vehicleNumberHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberHeadingTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the included root views, into the slots for
      // layoutConditions, renewLayout and tasksChipGroupLayout.
      return new ServiceScheduleDetailHeaderBinding((ConstraintLayout) rootView, conditionSeparator,
          conditionSeparator2, binding_layoutConditions, binding_renewLayout, scheduleHeadingTv,
          scheduleTypeTv, serviceReminderTv, serviceTasksHeadingTv, binding_tasksChipGroupLayout,
          vehicleNumberHeadingTv, vehicleNumberTv);
    }
    // id is the first absent header view, for example renew_layout when the three ids before it
    // were found. A failure thrown inside a nested bind does not pass through this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
