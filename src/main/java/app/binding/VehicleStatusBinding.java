/*
 * Binds the vehicle status card. bind looks up each required child of an already inflated card
 * root in a fixed order, wraps each included sub-layout in its own binding as soon as it is found,
 * and passes everything to the private constructor. Plain views are stored directly, while seven
 * included layouts are stored as nested binding objects built by that binding's own bind on the
 * found child view. Lookup stops at the first missing id and throws, naming it, so no instance is
 * returned with null fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;
import androidx.viewbinding.ViewBindings;

public final class VehicleStatusBinding {
  private final LocoConstraintLayoutCard rootView;

  /**
   * Binding for the child found by expire_layout; the views inside it are reached through this
   * object, not through this class.
   */
  public final ExpireRenewBinding expireLayout;

  /**
   * Found by the icons_ll id.
   */
  public final LinearLayoutCompat iconsLayout;

  public final LocoImageView immobilizedIv;

  public final LocoTextView lastMovementTv;

  public final LastTollBinding lastTollLayout;

  public final LocoTextView lastUpdatedTv;

  /**
   * Built through data binding from the view with id layout_dtc_fault, unlike the other nested
   * bindings here.
   */
  public final LayoutDtcFaultsCountBinding dtcFaultLayout;

  /**
   * A plain View: bind only checks that a view with line_view exists, whatever its class.
   */
  public final View lineView;

  public final LocoImageView locationIv;

  public final LinearLayout locationLayout;

  public final LoaderBinding locationLoader;

  public final LocoTextView locationTv;

  /**
   * Looked up by mobilization_in_progress_layout; the alias field below holds this same binding
   * object.
   */
  public final MobilizationProgressBinding mobilizationLayout;

  /** The same view under its id's name. */
  public final MobilizationProgressBinding mobilizationInProgressLayout;

  public final LocoTextView moreTv;

  public final LocoImageView motionStatusInfoIv;

  public final ConstraintLayout movementStatusLayout;

  public final LocoTextView requestRaisedTv;

  /**
   * Bound from the view with id reset_view_container, not from one named after this field.
   */
  public final ResetDeviceBinding resetLayout;

  /**
   * Container from the flexbox library; bind only checks that it exists and adds no children to
   * it.
   */
  public final FlexboxLayout sensorFlexboxLayout;

  public final LinearLayoutCompat sensorLayout;

  public final LocoProgressBar sensorLoader;

  public final LocoTextView speedTv;

  public final LocoImageView supportVtIv;

  public final LocoTextView vehicleNameTv;

  public final LocoTextView vehicleStateTv;

  public final SingleTextBinding2 whyInfoLayout;

  /**
   * Private, so each instance comes from bind with every field non-null; it takes 27 parameters,
   * the root plus one per field except the alias.
   */
  private VehicleStatusBinding(LocoConstraintLayoutCard rootView, ExpireRenewBinding expireLayout,
      LinearLayoutCompat iconsLayout, LocoImageView immobilizedIv, LocoTextView lastMovementTv,
      LastTollBinding lastTollLayout, LocoTextView lastUpdatedTv,
      LayoutDtcFaultsCountBinding dtcFaultLayout, View lineView, LocoImageView locationIv,
      LinearLayout locationLayout, LoaderBinding locationLoader, LocoTextView locationTv,
      MobilizationProgressBinding mobilizationLayout, LocoTextView moreTv,
      LocoImageView motionStatusInfoIv, ConstraintLayout movementStatusLayout,
      LocoTextView requestRaisedTv, ResetDeviceBinding resetLayout,
      FlexboxLayout sensorFlexboxLayout, LinearLayoutCompat sensorLayout,
      LocoProgressBar sensorLoader, LocoTextView speedTv, LocoImageView supportVtIv,
      LocoTextView vehicleNameTv, LocoTextView vehicleStateTv,
      SingleTextBinding2 whyInfoLayout) {
    this.rootView = rootView;
    this.expireLayout = expireLayout;
    this.iconsLayout = iconsLayout;
    this.immobilizedIv = immobilizedIv;
    this.lastMovementTv = lastMovementTv;
    this.lastTollLayout = lastTollLayout;
    this.lastUpdatedTv = lastUpdatedTv;
    this.dtcFaultLayout = dtcFaultLayout;
    this.lineView = lineView;
    this.locationIv = locationIv;
    this.locationLayout = locationLayout;
    this.locationLoader = locationLoader;
    this.locationTv = locationTv;
    this.mobilizationLayout = mobilizationLayout;
    // Alias: both fields refer to one binding object, so views reached through either are the same
    // views.
    this.mobilizationInProgressLayout = mobilizationLayout;
    this.moreTv = moreTv;
    this.motionStatusInfoIv = motionStatusInfoIv;
    this.movementStatusLayout = movementStatusLayout;
    this.requestRaisedTv = requestRaisedTv;
    this.resetLayout = resetLayout;
    this.sensorFlexboxLayout = sensorFlexboxLayout;
    this.sensorLayout = sensorLayout;
    this.sensorLoader = sensorLoader;
    this.speedTv = speedTv;
    this.supportVtIv = supportVtIv;
    this.vehicleNameTv = vehicleNameTv;
    this.vehicleStateTv = vehicleStateTv;
    this.whyInfoLayout = whyInfoLayout;
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  /**
   * The only entry point in this class; the caller supplies a card root that was inflated
   * elsewhere.
   */
  @NonNull
  public static VehicleStatusBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so that after a break it names the missing view for the
    // message below.
    int id;
    // Each failed lookup breaks to the throw after this block; the constructor call is reached
    // only when every lookup found its view.
    missingId: {
      id = R.id.expire_layout;
      // Found as a plain View, so the null check uses this class's error path before the nested
      // binding examines its own contents.
      View expireLayout = ViewBindings.findChildViewById(rootView, id);
      if (expireLayout == null) {
        break missingId;
      }
      // Called before the later lookups, so any exception from the nested bind ends binding before
      // the remaining ids here are checked.
      ExpireRenewBinding binding_expireLayout = ExpireRenewBinding.bind(expireLayout);

      id = R.id.icons_ll;
      LinearLayoutCompat iconsLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconsLayout == null) {
        break missingId;
      }

      id = R.id.immobilized_iv;
      LocoImageView immobilizedIv = ViewBindings.findChildViewById(rootView, id);
      if (immobilizedIv == null) {
        break missingId;
      }

      id = R.id.last_movement_tv;
      LocoTextView lastMovementTv = ViewBindings.findChildViewById(rootView, id);
      if (lastMovementTv == null) {
        break missingId;
      }

      id = R.id.last_toll_layout;
      View lastTollLayout = ViewBindings.findChildViewById(rootView, id);
      if (lastTollLayout == null) {
        break missingId;
      }
      LastTollBinding binding_lastTollLayout = LastTollBinding.bind(lastTollLayout);

      id = R.id.last_updated_tv;
      LocoTextView lastUpdatedTv = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdatedTv == null) {
        break missingId;
      }

      id = R.id.layout_dtc_fault;
      View dtcFaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (dtcFaultLayout == null) {
        break missingId;
      }
      // Goes through the data-binding bind, which returns the generated subclass for
      // layout_dtc_faults_count attached to this view.
      LayoutDtcFaultsCountBinding binding_dtcFaultLayout = LayoutDtcFaultsCountBinding.bind(dtcFaultLayout);

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.location_iv;
      LocoImageView locationIv = ViewBindings.findChildViewById(rootView, id);
      if (locationIv == null) {
        break missingId;
      }

      id = R.id.location_layout;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_loader;
      View locationLoader = ViewBindings.findChildViewById(rootView, id);
      if (locationLoader == null) {
        break missingId;
      }
      // The loader child is wrapped in its own binding; only the wrapper is kept, not the raw
      // view.
      LoaderBinding binding_locationLoader = LoaderBinding.bind(locationLoader);

      id = R.id.location_tv;
      LocoTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.mobilization_in_progress_layout;
      // The id and the local name differ; the binding made from this view is stored under both
      // mobilization field names.
      View mobilizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (mobilizationLayout == null) {
        break missingId;
      }
      MobilizationProgressBinding binding_mobilizationLayout = MobilizationProgressBinding.bind(mobilizationLayout);

      id = R.id.more_tv;
      LocoTextView moreTv = ViewBindings.findChildViewById(rootView, id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.motion_status_info_iv;
      LocoImageView motionStatusInfoIv = ViewBindings.findChildViewById(rootView, id);
      if (motionStatusInfoIv == null) {
        break missingId;
      }

      id = R.id.movement_status_layout;
      ConstraintLayout movementStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (movementStatusLayout == null) {
        break missingId;
      }

      id = R.id.request_raised_tv;
      LocoTextView requestRaisedTv = ViewBindings.findChildViewById(rootView, id);
      if (requestRaisedTv == null) {
        break missingId;
      }

      id = R.id.reset_view_container;
      // The view found by reset_view_container becomes resetLayout once it is wrapped in its
      // binding.
      View resetLayout = ViewBindings.findChildViewById(rootView, id);
      if (resetLayout == null) {
        break missingId;
      }
      ResetDeviceBinding binding_resetLayout = ResetDeviceBinding.bind(resetLayout);

      id = R.id.sensor_flexbox_layout;
      FlexboxLayout sensorFlexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensorFlexboxLayout == null) {
        break missingId;
      }

      id = R.id.sensor_layout;
      LinearLayoutCompat sensorLayout = ViewBindings.findChildViewById(rootView, id);
      if (sensorLayout == null) {
        break missingId;
      }

      id = R.id.sensor_loader;
      LocoProgressBar sensorLoader = ViewBindings.findChildViewById(rootView, id);
      if (sensorLoader == null) {
        break missingId;
      }

      id = R.id.speed_tv;
      LocoTextView speedTv = ViewBindings.findChildViewById(rootView, id);
      if (speedTv == null) {
        break missingId;
      }

      id = R.id.support_vt_iv;
      LocoImageView supportVtIv = ViewBindings.findChildViewById(rootView, id);
      if (supportVtIv == null) {
        break missingId;
      }

      id = R.id.vehicle_name_tv;
      LocoTextView vehicleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNameTv == null) {
        break missingId;
      }

      id = R.id.vehicle_state_tv;
      LocoTextView vehicleStateTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStateTv == null) {
        break missingId;
      }

      id = R.id.why_info_layout;
      View whyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (whyInfoLayout == null) {
        break missingId;
      }
      // Last lookup and last nested bind; once this succeeds, all 26 children are available to the
      // constructor.
      SingleTextBinding2 binding_whyInfoLayout = SingleTextBinding2.bind(whyInfoLayout);

      // The root is cast only here, after all lookups; a root that is not the card type fails with
      // ClassCastException rather than the missing-id error.
      return new VehicleStatusBinding((LocoConstraintLayoutCard) rootView, binding_expireLayout,
          iconsLayout, immobilizedIv, lastMovementTv, binding_lastTollLayout, lastUpdatedTv,
          binding_dtcFaultLayout, lineView, locationIv, locationLayout, binding_locationLoader,
          locationTv, binding_mobilizationLayout, moreTv, motionStatusInfoIv, movementStatusLayout,
          requestRaisedTv, binding_resetLayout, sensorFlexboxLayout, sensorLayout, sensorLoader,
          speedTv, supportVtIv, vehicleNameTv, vehicleStateTv, binding_whyInfoLayout);
    }
    // getResourceName gives the full resource name of the failed id, so, for example, a missing
    // speed_tv is reported as id/speed_tv instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a partly bound object is never handed out; a failure inside a nested
    // bind propagates instead of reaching this line.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
