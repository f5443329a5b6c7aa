/*
 * Binds the device health screen layout to typed fields. inflate builds the view tree from its
 * layout and hands the root to bind. bind looks up each required child by id in a fixed order and
 * wraps three included sub-layouts in their own binding classes. It stops at the first absent id
 * with a NullPointerException naming it. The resulting object holds only references. Three views
 * get a second field under their id's name: tryAgainBtn, vehicleMotionStatusTv and vehicleNumberTv
 * are the same objects as tryAgainButton, vehicleMotionStatus and vehicleNumber.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;

public final class DeviceHealthBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Child binding for an included sub-layout, built from the view found under
   * device_error_state_layout.
   */
  @NonNull
  public final ErrorStateBinding deviceErrorStateLayout;

  @NonNull
  public final PossibleIssueBinding deviceHealthIssuesLayout;

  @NonNull
  public final LocoProgressBar loader;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Built from the view with id tool, so the field name differs from the id, and no second field
   * carries the id's name.
   */
  @NonNull
  public final AppBarLayoutBinding toolbar;

  @NonNull
  public final ConstraintLayout troubleshootIssuesLayout;

  @NonNull
  public final LocoSecondaryButton tryAgainButton;

  /** The same view under its id's name. */
  public final LocoSecondaryButton tryAgainBtn;

  @NonNull
  public final LinearLayoutCompat vehicleDetailLayout;

  @NonNull
  public final NestedScrollView vehicleHealthScroll;

  @NonNull
  public final LocoTextView vehicleMotionStatus;

  /** The same view under its id's name. */
  public final LocoTextView vehicleMotionStatusTv;

  @NonNull
  public final LocoTextView vehicleNumber;

  /** The same view under its id's name. */
  public final LocoTextView vehicleNumberTv;

  @NonNull
  public final LocoProgressBar viewDetailLoader;

  @NonNull
  public final LocoTertiaryButton viewDetailsButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private DeviceHealthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorStateBinding deviceErrorStateLayout,
      @NonNull PossibleIssueBinding deviceHealthIssuesLayout, @NonNull LocoProgressBar loader,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull AppBarLayoutBinding toolbar,
      @NonNull ConstraintLayout troubleshootIssuesLayout,
      @NonNull LocoSecondaryButton tryAgainButton,
      @NonNull LinearLayoutCompat vehicleDetailLayout, @NonNull NestedScrollView vehicleHealthScroll,
      @NonNull LocoTextView vehicleMotionStatus, @NonNull LocoTextView vehicleNumber,
      @NonNull LocoProgressBar viewDetailLoader, @NonNull LocoTertiaryButton viewDetailsButton) {
    this.rootView = rootView;
    this.deviceErrorStateLayout = deviceErrorStateLayout;
    this.deviceHealthIssuesLayout = deviceHealthIssuesLayout;
    this.loader = loader;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.troubleshootIssuesLayout = troubleshootIssuesLayout;
    this.tryAgainButton = tryAgainButton;
    this.tryAgainBtn = tryAgainButton;
    this.vehicleDetailLayout = vehicleDetailLayout;
    this.vehicleHealthScroll = vehicleHealthScroll;
    this.vehicleMotionStatus = vehicleMotionStatus;
    this.vehicleMotionStatusTv = vehicleMotionStatus;
    this.vehicleNumber = vehicleNumber;
    this.vehicleNumberTv = vehicleNumber;
    this.viewDetailLoader = viewDetailLoader;
    this.viewDetailsButton = viewDetailsButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static DeviceHealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false applies the parent's layout params but
    // returns the layout root rather than the parent, which bind needs. If attachToParent is true
    // and parent is null, addView throws.
    View root = inflater.inflate(R.layout.activity_device_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceHealthBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the error.
    int id;
    // Labelled block: each failed check breaks out to the throw below, and a full pass returns
    // from inside. Code after the block therefore runs only on failure.
    missingId: {
      id = R.id.device_error_state_layout;
      View deviceErrorStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceErrorStateLayout == null) {
        break missingId;
      }
      // Wrapped right after its null check, so a failure inside ErrorStateBinding.bind would
      // surface before any later id is checked.
      ErrorStateBinding binding_deviceErrorStateLayout = ErrorStateBinding.bind(deviceErrorStateLayout);

      id = R.id.device_health_issues_layout;
      View deviceHealthIssuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceHealthIssuesLayout == null) {
        break missingId;
      }
      PossibleIssueBinding binding_deviceHealthIssuesLayout = PossibleIssueBinding.bind(deviceHealthIssuesLayout);

      id = R.id.loader;
      LocoProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The toolbar field is filled from the id tool.
      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_tool = AppBarLayoutBinding.bind(tool);

      id = R.id.troubleshoot_issues_cl;
      ConstraintLayout troubleshootIssuesLayout = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootIssuesLayout == null) {
        break missingId;
      }

      id = R.id.try_again_btn;
      LocoSecondaryButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      id = R.id.vehicle_detail_ll;
      LinearLayoutCompat vehicleDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_health_nsv;
      NestedScrollView vehicleHealthScroll = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHealthScroll == null) {
        break missingId;
      }

      id = R.id.vehicle_motion_status_tv;
      LocoTextView vehicleMotionStatus = ViewBindings.findChildViewById(rootView, id);
      if (vehicleMotionStatus == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      LocoTextView vehicleNumber = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumber == null) {
        break missingId;
      }

      id = R.id.view_detail_loader;
      LocoProgressBar viewDetailLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailLoader == null) {
        break missingId;
      }

      id = R.id.view_details_btn;
      LocoTertiaryButton viewDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailsButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with ClassCastException after all children were found.
      return new DeviceHealthBinding((ConstraintLayout) rootView, binding_deviceErrorStateLayout,
          binding_deviceHealthIssuesLayout, loader, swipeRefreshLayout, binding_tool,
          troubleshootIssuesLayout, tryAgainButton, vehicleDetailLayout, vehicleHealthScroll,
          vehicleMotionStatus, vehicleNumber, viewDetailLoader, viewDetailsButton);
    }
    // Reached only by break, when id still holds the last id tried, which is the absent one. For
    // example, if loader and view_details_btn are both absent, the message names loader because it
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
