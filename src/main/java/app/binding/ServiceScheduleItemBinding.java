/*
 * Gathers one service schedule card from item_service_schedule_list: a CardView root with an
 * included conditions block and four text views for heading, title, type and vehicle name. inflate
 * creates the card without attaching, optionally adds it to the parent, and then calls bind. bind
 * resolves the included block through ConditionsBinding.bind before finding the texts, and throws
 * a NullPointerException naming the first id missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class ServiceScheduleItemBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds a nested binding rather than a view, so the included block's own children are reached
   * through this field.
   */
  @NonNull
  public final ConditionsBinding layoutConditions;

  @NonNull
  public final TextView scheduleHeadingTv;

  @NonNull
  public final TextView scheduleTitleTv;

  @NonNull
  public final TextView scheduleTypeTv;

  @NonNull
  public final TextView vehicleNameTv;

  private ServiceScheduleItemBinding(@NonNull CardView rootView,
      @NonNull ConditionsBinding layoutConditions, @NonNull TextView scheduleHeadingTv,
      @NonNull TextView scheduleTitleTv, @NonNull TextView scheduleTypeTv,
      @NonNull TextView vehicleNameTv) {
    this.rootView = rootView;
    this.layoutConditions = layoutConditions;
    this.scheduleHeadingTv = scheduleHeadingTv;
    this.scheduleTitleTv = scheduleTitleTv;
    this.scheduleTypeTv = scheduleTypeTv;
    this.vehicleNameTv = vehicleNameTv;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument form exists, so every caller states a parent and an attach choice.
    // With attach true, the parent must not be null.
    View root = inflater.inflate(R.layout.item_service_schedule_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceScheduleItemBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.layout_conditions;
      View layoutConditions = ViewBindings.findChildViewById(rootView, id);
      if (layoutConditions == null) {
        break missingId;
      }
      // The include is bound right after it is found, so anything ConditionsBinding.bind throws
      // comes before the four text lookups run.
      ConditionsBinding binding_layoutConditions = ConditionsBinding.bind(layoutConditions);

      id = R.id.schedule_heading_tv;
      TextView scheduleHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleHeadingTv == null) {
        break missingId;
      }

      id = R.id.schedule_title_tv;
      TextView scheduleTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTitleTv == null) {
        break missingId;
      }

      id = R.id.schedule_type_tv;
      TextView scheduleTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (scheduleTypeTv == null) {
        break missingId;
      }

      id = R.id.vehicle_name_tv;
      TextView vehicleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameTv == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, and only after all
      // five lookups pass.
      return new ServiceScheduleItemBinding((CardView) rootView, binding_layoutConditions,
          scheduleHeadingTv, scheduleTitleTv, scheduleTypeTv, vehicleNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
