/*
 * Gives typed, non-null references to the views of the fragment_add_service_record layout so
 * callers avoid repeated id lookups. A caller either inflates the layout through one of the two
 * inflate overloads, both of which end in bind, or passes an already inflated root straight to
 * bind. bind looks up every required child by id in a fixed order and wraps the four included
 * sub-layouts in their own binding classes. Only then does it call the private constructor, so an
 * instance exists only when every view was found. The root must be a ConstraintLayout because bind
 * casts it to that type.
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
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, so an instance never changes which
 * views it points at; inflating the layout again needs a new binding.
 */
public final class AddServiceRecordBinding {
  /**
   * Private and read through getRoot; it is the same object bind received, cast to
   * ConstraintLayout, and every other field refers to a view under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attachmentHeadingTv;

  @NonNull
  public final LocoBrandColorTextView attachmentViewMoreTv;

  /**
   * Holds the view found under et_odometer_reading. Several fields here are named differently from
   * the constructor parameters and ids they come from, so trace the assignments in the constructor
   * when matching a field to its id.
   */
  @NonNull
  public final LocoTextInputEditText odometerReading;

  @NonNull
  public final LocoTextInputEditText serviceDate;

  @NonNull
  public final LocoTextInputEditText serviceExpense;

  @NonNull
  public final LocoTextInputEditText serviceRemarks;

  @NonNull
  public final LocoTextInputEditText serviceTask;

  @NonNull
  public final LocoTextInputEditText serviceTimeTaken;

  @NonNull
  public final LocoTextInputEditText serviceTitle;

  @NonNull
  public final LocoTextInputEditText vendor;

  /**
   * A nested binding rather than a view. bind finds the root of the include under
   * layout_editable_vehicle and passes it to VehicleSelectBinding.bind, so views inside that
   * include are reached through this object, not through lookups on this class.
   */
  @NonNull
  public final VehicleSelectBinding layoutEditableVehicle;

  @NonNull
  public final FragmentContainerView imageSelectorFrag;

  /**
   * Comes from input_odometer_reading; this field and serviceExpenseLayout take a Layout suffix,
   * while the other input layouts keep the input prefix of their ids.
   */
  @NonNull
  public final LocoTextInputLayout odometerReadingLayout;

  @NonNull
  public final LocoTextInputLayout inputServiceDate;

  @NonNull
  public final LocoTextInputLayout serviceExpenseLayout;

  @NonNull
  public final LocoTextInputLayout inputServiceRemarks;

  @NonNull
  public final LocoTextInputLayout inputServiceTask;

  @NonNull
  public final LocoTextInputLayout inputServiceTimeTaken;

  @NonNull
  public final LocoTextInputLayout inputServiceTitle;

  @NonNull
  public final LocoTextInputLayout inputVendor;

  /**
   * Built the same way as layoutEditableVehicle, from the include found under
   * layout_non_editable_vehicle.
   */
  @NonNull
  public final NonEditableVehicleBinding layoutNonEditableVehicle;

  /**
   * Built by ChipGroupBinding.bind from the include whose id is layoutTasksChips.
   */
  @NonNull
  public final ChipGroupBinding layoutTasksChips;

  @NonNull
  public final ViewLoaderBinding progressView;

  @NonNull
  public final FrameLayout recordNameFl;

  @NonNull
  public final LocoButton submitButton;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores references and does no lookup or validation.
   * Arguments are positional and several neighbours share a type, so a swapped argument would
   * still compile.
   */
  private AddServiceRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attachmentHeadingTv,
      @NonNull LocoBrandColorTextView attachmentViewMoreTv,
      @NonNull LocoTextInputEditText etOdometerReading,
      @NonNull LocoTextInputEditText etServiceDate,
      @NonNull LocoTextInputEditText etServiceExpense,
      @NonNull LocoTextInputEditText etServiceRemarks,
      @NonNull LocoTextInputEditText etServiceTask,
      @NonNull LocoTextInputEditText etServiceTimeTaken,
      @NonNull LocoTextInputEditText etServiceTitle, @NonNull LocoTextInputEditText etVendor,
      @NonNull VehicleSelectBinding editableVehicle,
      @NonNull FragmentContainerView imageSelectorFrag,
      @NonNull LocoTextInputLayout inputOdometerReading,
      @NonNull LocoTextInputLayout inputServiceDate,
      @NonNull LocoTextInputLayout inputServiceExpense,
      @NonNull LocoTextInputLayout inputServiceRemarks,
      @NonNull LocoTextInputLayout inputServiceTask,
      @NonNull LocoTextInputLayout inputServiceTimeTaken,
      @NonNull LocoTextInputLayout inputServiceTitle, @NonNull LocoTextInputLayout inputVendor,
      @NonNull NonEditableVehicleBinding nonEditableVehicle, @NonNull ChipGroupBinding tasksChips,
      @NonNull ViewLoaderBinding progressView, @NonNull FrameLayout recordNameFl,
      @NonNull LocoButton submitButton) {
    this.rootView = rootView;
    this.attachmentHeadingTv = attachmentHeadingTv;
    this.attachmentViewMoreTv = attachmentViewMoreTv;
    this.odometerReading = etOdometerReading;
    this.serviceDate = etServiceDate;
    this.serviceExpense = etServiceExpense;
    this.serviceRemarks = etServiceRemarks;
    this.serviceTask = etServiceTask;
    this.serviceTimeTaken = etServiceTimeTaken;
    this.serviceTitle = etServiceTitle;
    this.vendor = etVendor;
    this.layoutEditableVehicle = editableVehicle;
    this.imageSelectorFrag = imageSelectorFrag;
    this.odometerReadingLayout = inputOdometerReading;
    this.inputServiceDate = inputServiceDate;
    this.serviceExpenseLayout = inputServiceExpense;
    this.inputServiceRemarks = inputServiceRemarks;
    this.inputServiceTask = inputServiceTask;
    this.inputServiceTimeTaken = inputServiceTimeTaken;
    this.inputServiceTitle = inputServiceTitle;
    this.inputVendor = inputVendor;
    this.layoutNonEditableVehicle = nonEditableVehicle;
    this.layoutTasksChips = tasksChips;
    this.progressView = progressView;
    this.recordNameFl = recordNameFl;
    this.submitButton = submitButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root in XML are not applied and the
   * root is not attached anywhere; the caller must add it to a container.
   */
  @NonNull
  public static AddServiceRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false. This lets the root take layout params
   * suited to that parent while still returning the layout's own root instead of the parent, as
   * bind needs. Attaching then happens by hand, and only when asked. If attachToParent is true and
   * parent is null, parent.addView throws NullPointerException.
   */
  @NonNull
  public static AddServiceRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_add_service_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so when a search returns null the break
   * leaves id naming exactly the view that was missing. Checks run in a fixed order and stop at
   * the first miss, so only one missing view is reported per call even when several are absent.
   */
  @NonNull
  public static AddServiceRecordBinding bind(@NonNull View rootView) {
    int id;
    // The block ends in a return, so control can reach the statements after it only through one of
    // the breaks; that is how the failure path knows a lookup failed.
    missingId: {
      id = R.id.attachment_heading_tv;
      TextView attachmentHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentHeadingTv == null) {
        break missingId;
      }

      id = R.id.attachment_view_more_tv;
      LocoBrandColorTextView attachmentViewMoreTv = ViewBindings.findChildViewById(rootView, id);
      if (attachmentViewMoreTv == null) {
        break missingId;
      }

      id = R.id.et_odometer_reading;
      LocoTextInputEditText etOdometerReading = ViewBindings.findChildViewById(rootView, id);
      if (etOdometerReading == null) {
        break missingId;
      }

      id = R.id.et_service_date;
      LocoTextInputEditText etServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (etServiceDate == null) {
        break missingId;
      }

      id = R.id.et_service_expense;
      LocoTextInputEditText etServiceExpense = ViewBindings.findChildViewById(rootView, id);
      if (etServiceExpense == null) {
        break missingId;
      }

      id = R.id.et_service_remarks;
      LocoTextInputEditText etServiceRemarks = ViewBindings.findChildViewById(rootView, id);
      if (etServiceRemarks == null) {
        break missingId;
      }

      id = R.id.et_service_task;
      LocoTextInputEditText etServiceTask = ViewBindings.findChildViewById(rootView, id);
      if (etServiceTask == null) {
        break missingId;
      }

      id = R.id.et_service__time_taken;
      LocoTextInputEditText etServiceTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (etServiceTimeTaken == null) {
        break missingId;
      }

      id = R.id.et_service_title;
      LocoTextInputEditText etServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (etServiceTitle == null) {
        break missingId;
      }

      id = R.id.et_vendor;
      LocoTextInputEditText etVendor = ViewBindings.findChildViewById(rootView, id);
      if (etVendor == null) {
        break missingId;
      }

      id = R.id.image_selector_frag;
      FragmentContainerView imageSelectorFrag = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectorFrag == null) {
        break missingId;
      }

      id = R.id.input_odometer_reading;
      LocoTextInputLayout inputOdometerReading = ViewBindings.findChildViewById(rootView, id);
      if (inputOdometerReading == null) {
        break missingId;
      }

      id = R.id.input_service_date;
      LocoTextInputLayout inputServiceDate = ViewBindings.findChildViewById(rootView, id);
      if (inputServiceDate == null) {
        break missingId;
      }

      id = R.id.input_service_expense;
      LocoTextInputLayout inputServiceExpense = ViewBindings.findChildViewById(rootView, id);
      if (inputServiceExpense == null) {
        break missingId;
      }

      id = R.id.input_service_remarks;
      LocoTextInputLayout inputServiceRemarks = ViewBindings.findChildViewById(rootView, id);
      if (inputServiceRemarks == null) {
        break missingId;
      }

      id = R.id.input_service_task;
      LocoTextInputLayout inputServiceTask = ViewBindings.findChildViewById(rootView, id);
      if (inputServiceTask == null) {
        break missingId;
      }

      id = R.id.input_service_time_taken;
      LocoTextInputLayout inputServiceTimeTaken = ViewBindings.findChildViewById(rootView, id);
      if (inputServiceTimeTaken == null) {
        break missingId;
      }

      id = R.id.input_service_title;
      LocoTextInputLayout inputServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputServiceTitle == null) {
        break missingId;
      }

      id = R.id.input_vendor;
      LocoTextInputLayout inputVendor = ViewBindings.findChildViewById(rootView, id);
      if (inputVendor == null) {
        break missingId;
      }

      // Included layouts are looked up as plain View because only their root is needed here. The
      // nested binding's bind is called right after each check, before the later lookups in this
      // method run.
      id = R.id.layout_editable_vehicle;
      View layoutEditableVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layoutEditableVehicle == null) {
        break missingId;
      }
      VehicleSelectBinding binding_editableVehicle = VehicleSelectBinding.bind(layoutEditableVehicle);

      id = R.id.layout_non_editable_vehicle;
      View layoutNonEditableVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layoutNonEditableVehicle == null) {
        break missingId;
      }
      NonEditableVehicleBinding binding_nonEditableVehicle = NonEditableVehicleBinding.bind(layoutNonEditableVehicle);

      id = R.id.layoutTasksChips;
      View layoutTasksChips = ViewBindings.findChildViewById(rootView, id);
      if (layoutTasksChips == null) {
        break missingId;
      }
      ChipGroupBinding binding_tasksChips = ChipGroupBinding.bind(layoutTasksChips);

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      ViewLoaderBinding binding_progressView = ViewLoaderBinding.bind(progressView);

      id = R.id.record_name_fl;
      FrameLayout recordNameFl = ViewBindings.findChildViewById(rootView, id);
      if (recordNameFl == null) {
        break missingId;
      }

      id = R.id.submit_button;
      LocoButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast comes after every lookup has succeeded, so a root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view exception below.
      return new AddServiceRecordBinding((ConstraintLayout) rootView, attachmentHeadingTv,
          attachmentViewMoreTv, etOdometerReading, etServiceDate, etServiceExpense, etServiceRemarks,
          etServiceTask, etServiceTimeTaken, etServiceTitle, etVendor, binding_editableVehicle,
          imageSelectorFrag, inputOdometerReading, inputServiceDate, inputServiceExpense,
          inputServiceRemarks, inputServiceTask, inputServiceTimeTaken, inputServiceTitle,
          inputVendor, binding_nonEditableVehicle, binding_tasksChips, binding_progressView,
          recordNameFl, submitButton);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if
    // et_vendor were the first absent view, the message would end in id/et_vendor. The error is
    // raised as NullPointerException, so a caller catching another exception type will not
    // intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
