/*
 * Wraps the select-service layout, whose root is a ScrollView, with typed references to its title
 * input, continue button, task card texts and three included sub-layouts that get their own
 * binding objects. inflate builds the view tree and passes it to bind. bind looks up each required
 * child by id in a fixed order and wraps the includes. It then either returns a fully filled
 * instance or throws naming the first id it could not find. Every field is final and set once, so
 * an instance never holds a null reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so every instance comes from bind after all lookups have succeeded.
 */
public final class AddScheduleSelectServiceBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LocoButton continueBtn;

  @NonNull
  public final LocoTextInputEditText etServiceTitle;

  @NonNull
  public final LocoTextInputLayout inputServiceTitle;

  /**
   * This is not a view but the binding of the included vehicle picker, built from the view found
   * at layout_editable_vehicle; reach its inner views through this object.
   */
  @NonNull
  public final VehicleSelectBinding layoutEditableVehicle;

  /**
   * Likewise a nested binding, built from the view at layout_non_editable_vehicle.
   */
  @NonNull
  public final NonEditableVehicleBinding layoutNonEditableVehicle;

  @NonNull
  public final FrameLayout scheduleNameFl;

  @NonNull
  public final CardView selectServiceTaskCv;

  @NonNull
  public final TextView selectServiceTaskText;

  @NonNull
  public final TextView selectServiceTaskTv;

  /**
   * Nested chip-group binding built from the view at tasks_cg, not the raw view.
   */
  @NonNull
  public final ChipGroupBinding tasksCg;

  private AddScheduleSelectServiceBinding(@NonNull ScrollView rootView,
      @NonNull LocoButton continueBtn, @NonNull LocoTextInputEditText etServiceTitle,
      @NonNull LocoTextInputLayout inputServiceTitle,
      @NonNull VehicleSelectBinding layoutEditableVehicle,
      @NonNull NonEditableVehicleBinding layoutNonEditableVehicle,
      @NonNull FrameLayout scheduleNameFl, @NonNull CardView selectServiceTaskCv,
      @NonNull TextView selectServiceTaskText, @NonNull TextView selectServiceTaskTv,
      @NonNull ChipGroupBinding tasksCg) {
    this.rootView = rootView;
    this.continueBtn = continueBtn;
    this.etServiceTitle = etServiceTitle;
    this.inputServiceTitle = inputServiceTitle;
    this.layoutEditableVehicle = layoutEditableVehicle;
    this.layoutNonEditableVehicle = layoutNonEditableVehicle;
    this.scheduleNameFl = scheduleNameFl;
    this.selectServiceTaskCv = selectServiceTaskCv;
    this.selectServiceTaskText = selectServiceTaskText;
    this.selectServiceTaskTv = selectServiceTaskTv;
    this.tasksCg = tasksCg;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddScheduleSelectServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root, which bind
    // needs, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_add_schedule_select_service, parent, false);
    // Attaching calls addView on parent directly, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddScheduleSelectServiceBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in this order, so the error names the earliest absent id; for example, with both
    // et_service_title and tasks_cg absent, id is et_service_title when the block is left.
    missingId: {
      id = R.id.continue_btn;
      LocoButton continueBtn = (LocoButton) ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      id = R.id.et_service_title;
      LocoTextInputEditText etServiceTitle = (LocoTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (etServiceTitle == null) {
        break missingId;
      }

      id = R.id.input_service_title;
      LocoTextInputLayout inputServiceTitle = (LocoTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputServiceTitle == null) {
        break missingId;
      }

      id = R.id.layout_editable_vehicle;
      View layoutEditableVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditableVehicle == null) {
        break missingId;
      }
      // The nested bind runs at once, so anything it rejects inside the vehicle picker surfaces
      // before the later ids here are checked.
      VehicleSelectBinding binding_layoutEditableVehicle = VehicleSelectBinding.bind(layoutEditableVehicle);

      id = R.id.layout_non_editable_vehicle;
      View layoutNonEditableVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonEditableVehicle == null) {
        break missingId;
      }
      NonEditableVehicleBinding binding_layoutNonEditableVehicle = NonEditableVehicleBinding.bind(layoutNonEditableVehicle);

      id = R.id.schedule_name_fl;
      FrameLayout scheduleNameFl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (scheduleNameFl == null) {
        break missingId;
      }

      id = R.id.select_service_task_cv;
      CardView selectServiceTaskCv = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (selectServiceTaskCv == null) {
        break missingId;
      }

      id = R.id.select_service_task_text;
      TextView selectServiceTaskText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectServiceTaskText == null) {
        break missingId;
      }

      id = R.id.select_service_task_tv;
      TextView selectServiceTaskTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectServiceTaskTv == null) {
        break missingId;
      }

      id = R.id.tasks_cg;
      View tasksCg = ViewBindings.findChildViewById(rootView, id);
      if (tasksCg == null) {
        break missingId;
      }
      ChipGroupBinding binding_tasksCg = ChipGroupBinding.bind(tasksCg);

      // Reached only when all ten lookups succeeded; the cast requires the bound view to be a
      // ScrollView, otherwise a ClassCastException replaces the missing-id error.
      return new AddScheduleSelectServiceBinding((ScrollView) rootView, continueBtn,
          etServiceTitle, inputServiceTitle, binding_layoutEditableVehicle,
          binding_layoutNonEditableVehicle, scheduleNameFl, selectServiceTaskCv,
          selectServiceTaskText, selectServiceTaskTv, binding_tasksCg);
    }
    // Only reached through a break, so id still holds the lookup that failed; getResourceName
    // turns that number into the readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
