/*
 * Inflates or binds the driver-consigner layout, whose root is a ConstraintLayout, and holds its
 * fifteen child views in typed fields alongside the root. Both inflate overloads end in bind, so
 * every instance, however created, has passed the same checks. Each required id is looked up in
 * order, the first missing one is reported by name in a NullPointerException, and the private
 * constructor runs only when all are present. The one-argument inflate produces a detached tree
 * for callers that will place the root themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoImageButton;

/**
 * A view binding class for the layout file R.layout.layout_driver_consigners.
 */
@SuppressWarnings("unused")
public final class DriverConsignersBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up as a child by id, so it is a different view from the root even though both are
   * ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout driverConsignerLayout;

  @NonNull
  public final LocoBrandColorTextView endDutyText;

  @NonNull
  public final LocoImageButton callDriverButton;

  @NonNull
  public final LocoImageButton changeDriverButton;

  @NonNull
  public final ImageButton expandCollapseButton;

  @NonNull
  public final RelativeLayout assignDriverActiveLayout;

  @NonNull
  public final RelativeLayout assignDutyActiveLayout;

  @NonNull
  public final TextView assignDriverInactiveText;

  @NonNull
  public final TextView assignDutyText;

  @NonNull
  public final TextView assignDutyInactiveText;

  @NonNull
  public final TextView companyNameText;

  @NonNull
  public final TextView driveConsignerText;

  @NonNull
  public final TextView driverText;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final View dividerView;

  /**
   * Only bind calls this, and only after every lookup succeeded, so none of the arguments is null.
   */
  private DriverConsignersBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout driverConsignerLayout, @NonNull LocoBrandColorTextView endDutyText,
      @NonNull LocoImageButton callDriverButton, @NonNull LocoImageButton changeDriverButton,
      @NonNull ImageButton expandCollapseButton,
      @NonNull RelativeLayout assignDriverActiveLayout,
      @NonNull RelativeLayout assignDutyActiveLayout, @NonNull TextView assignDriverInactiveText,
      @NonNull TextView assignDutyText, @NonNull TextView assignDutyInactiveText,
      @NonNull TextView companyNameText, @NonNull TextView driveConsignerText,
      @NonNull TextView driverText, @NonNull TextView driverNameText, @NonNull View dividerView) {
    this.rootView = rootView;
    this.driverConsignerLayout = driverConsignerLayout;
    this.endDutyText = endDutyText;
    this.callDriverButton = callDriverButton;
    this.changeDriverButton = changeDriverButton;
    this.expandCollapseButton = expandCollapseButton;
    this.assignDriverActiveLayout = assignDriverActiveLayout;
    this.assignDutyActiveLayout = assignDutyActiveLayout;
    this.assignDriverInactiveText = assignDriverInactiveText;
    this.assignDutyText = assignDutyText;
    this.assignDutyInactiveText = assignDutyInactiveText;
    this.companyNameText = companyNameText;
    this.driveConsignerText = driveConsignerText;
    this.driverText = driverText;
    this.driverNameText = driverNameText;
    this.dividerView = dividerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverConsignersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the result is not attached and its root
    // gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverConsignersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent but without attaching, which lets the parent's type supply the
    // root's layout parameters; attaching is then done separately with addView. When
    // attachToParent is true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_driver_consigners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverConsignersBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each check assigns id before the lookup, so at any break id names exactly the view that was
    // not found; e.g. if ib_call_driver is absent, the lookups for cl_driver_consigner_layout and
    // end_duty_tv have already succeeded and the exception names ib_call_driver.
    missingId: {
      id = R.id.cl_driver_consigner_layout;
      // findChildViewById searches all of the root's descendants, so a view with this id nested
      // deeper in the tree is accepted as well.
      ConstraintLayout clDriverConsignerLayout = ViewBindings.findChildViewById(rootView, id);
      if (clDriverConsignerLayout == null) {
        break missingId;
      }

      id = R.id.end_duty_tv;
      LocoBrandColorTextView endDutyTv = ViewBindings.findChildViewById(rootView, id);
      if (endDutyTv == null) {
        break missingId;
      }

      id = R.id.ib_call_driver;
      LocoImageButton ibCallDriver = ViewBindings.findChildViewById(rootView, id);
      if (ibCallDriver == null) {
        break missingId;
      }

      id = R.id.ib_change_driver;
      LocoImageButton ibChangeDriver = ViewBindings.findChildViewById(rootView, id);
      if (ibChangeDriver == null) {
        break missingId;
      }

      id = R.id.ib_expand_collapse;
      ImageButton ibExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (ibExpandCollapse == null) {
        break missingId;
      }

      id = R.id.rl_assign_driver_active;
      RelativeLayout rlAssignDriverActive = ViewBindings.findChildViewById(rootView, id);
      if (rlAssignDriverActive == null) {
        break missingId;
      }

      id = R.id.rl_assign_duty_active;
      RelativeLayout rlAssignDutyActive = ViewBindings.findChildViewById(rootView, id);
      if (rlAssignDutyActive == null) {
        break missingId;
      }

      id = R.id.tv_assign_driver_inactive;
      TextView tvAssignDriverInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignDriverInactive == null) {
        break missingId;
      }

      id = R.id.tv_assign_duty;
      TextView tvAssignDuty = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignDuty == null) {
        break missingId;
      }

      id = R.id.tv_assign_duty_inactive;
      TextView tvAssignDutyInactive = ViewBindings.findChildViewById(rootView, id);
      if (tvAssignDutyInactive == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_drive_consigner;
      TextView tvDriveConsigner = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveConsigner == null) {
        break missingId;
      }

      id = R.id.tv_driver;
      TextView tvDriver = ViewBindings.findChildViewById(rootView, id);
      if (tvDriver == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.view_driver_consigner_divider;
      View viewDriverConsignerDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDriverConsignerDivider == null) {
        break missingId;
      }

      // The root is cast here, after all lookups, so a root that is not a ConstraintLayout fails
      // with ClassCastException only once every child was found.
      return new DriverConsignersBinding((ConstraintLayout) rootView, clDriverConsignerLayout,
          endDutyTv, ibCallDriver, ibChangeDriver, ibExpandCollapse, rlAssignDriverActive,
          rlAssignDutyActive, tvAssignDriverInactive, tvAssignDuty, tvAssignDutyInactive,
          tvCompanyName, tvDriveConsigner, tvDriver, tvDriverName, viewDriverConsignerDivider);
    }
    // Only a break reaches this point; the numeric id becomes its resource name so the message
    // points at the layout's missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
