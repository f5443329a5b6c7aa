/*
 * Binds one service reminder list item. The item is a ConstraintLayout root containing a nested
 * conditions layout, an options menu button, and labels for the reminder title, task count, task
 * text and vehicle name. inflate builds the item from its layout and hands the root to bind. bind
 * looks up six ids in order, binds the conditions layout through ConditionsBinding.bind as soon as
 * its root is found, and throws a NullPointerException naming the first missing id. The title and
 * vehicle name labels each appear under two fields that alias one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class ServiceReminderItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id layout_conditions, not a view itself.
   */
  @NonNull
  public final ConditionsBinding layoutConditions;

  @NonNull
  public final AppCompatImageButton optionMenuButton;

  @NonNull
  public final TextView reminderTitleText;

  /** The same view under its id's name. */
  public final TextView reminderTitleTv;

  @NonNull
  public final TextView serviceTaskCountText;

  @NonNull
  public final TextView serviceTaskText;

  @NonNull
  public final TextView vehicleNameText;

  /** The same view under its id's name. */
  public final TextView vehicleNameTv;

  private ServiceReminderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConditionsBinding layoutConditions,
      @NonNull AppCompatImageButton optionMenuButton, @NonNull TextView reminderTitleText,
      @NonNull TextView serviceTaskCountText, @NonNull TextView serviceTaskText,
      @NonNull TextView vehicleNameText) {
    this.rootView = rootView;
    this.layoutConditions = layoutConditions;
    this.optionMenuButton = optionMenuButton;
    this.reminderTitleText = reminderTitleText;
    // An alias of reminderTitleText. vehicleNameTv below is likewise an alias of vehicleNameText.
    this.reminderTitleTv = reminderTitleText;
    this.serviceTaskCountText = serviceTaskCountText;
    this.serviceTaskText = serviceTaskText;
    this.vehicleNameText = vehicleNameText;
    this.vehicleNameTv = vehicleNameText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceReminderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the item's own root. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_service_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceReminderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_conditions;
      View layoutConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutConditions == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything it throws propagates before
      // option_menu_button and the later ids are checked.
      ConditionsBinding binding_layoutConditions = ConditionsBinding.bind(layoutConditions);

      id = R.id.option_menu_button;
      AppCompatImageButton optionMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (optionMenuButton == null) {
        break missingId;
      }

      id = R.id.reminder_title_tv;
      TextView reminderTitleText = ViewBindings.findChildViewById(rootView, id);
      if (reminderTitleText == null) {
        break missingId;
      }

      id = R.id.service_task_count_tv;
      TextView serviceTaskCountText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTaskCountText == null) {
        break missingId;
      }

      id = R.id.service_task_text;
      TextView serviceTaskText = ViewBindings.findChildViewById(rootView, id);
      if (serviceTaskText == null) {
        break missingId;
      }

      id = R.id.vehicle_name_tv;
      TextView vehicleNameText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameText == null) {
        break missingId;
      }

      return new ServiceReminderItemBinding((ConstraintLayout) rootView,
          binding_layoutConditions, optionMenuButton, reminderTitleText, serviceTaskCountText,
          serviceTaskText, vehicleNameText);
    }
    // id holds the last value assigned before the break. For example, it is R.id.service_task_text
    // if the count label exists but the task text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
