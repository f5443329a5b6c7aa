/*
 * Holds typed references to the fourteen views that bind looks up in the fragment_device_details
 * layout, plus the ConstraintLayout root; one of those views is wrapped as a nested
 * ViewLoaderBinding. inflate creates the tree and hands it to bind, or callers can call bind
 * directly on an existing tree. bind checks the ids one after another and throws a
 * NullPointerException naming the first id it cannot find, so any returned instance has every
 * field set to a non-null value. Two text views are exposed under two field names each, and each
 * pair shares one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoButton;

public final class DeviceDetailsBinding2 {
  private final ConstraintLayout rootView;

  public final LocoButton assignUnassignButton;

  public final AppCompatTextView assignedUnassignedText;

  public final AppCompatTextView batteryHeadingText;

  public final LocoTextView batteryPercentageText;

  public final AppCompatTextView deviceHeadingText;

  public final RecyclerView deviceHistoryList;

  /**
   * The view found at device_loader is reached through this nested binding, not directly.
   */
  public final ViewLoaderBinding deviceLoader;

  public final LocoTextView deviceNumberText;

  public final AppCompatTextView deviceTypeHeadingText;

  public final LocoTextView deviceTypeText;

  /**
   * Declared as a LinearLayoutCompat even though its id is history_heading_tv, because the lookup
   * result is assigned to that type. If the layout turns that view into a text view, bind fails at
   * runtime with ClassCastException.
   */
  public final LinearLayoutCompat historyHeadingLayout;

  public final LocoTextView inProgressText;

  /** The same view under its id's name. */
  public final LocoTextView inProgressTv;

  public final AppCompatTextView vehicleHeadingText;

  public final LocoTextView vehicleNumberText;

  /** The same view under its id's name. */
  public final LocoTextView vehicleNumberTv;

  /**
   * Takes the nested loader binding rather than the raw view. The two alias fields are filled from
   * the same parameters as their partners, so no extra arguments are needed.
   */
  private DeviceDetailsBinding2(ConstraintLayout rootView,
      LocoButton assignUnassignButton,
      AppCompatTextView assignedUnassignedText,
      AppCompatTextView batteryHeadingText,
      LocoTextView batteryPercentageText,
      AppCompatTextView deviceHeadingText, RecyclerView deviceHistoryList,
      ViewLoaderBinding deviceLoader, LocoTextView deviceNumberText,
      AppCompatTextView deviceTypeHeadingText, LocoTextView deviceTypeText,
      LinearLayoutCompat historyHeadingLayout, LocoTextView inProgressText,
      AppCompatTextView vehicleHeadingText, LocoTextView vehicleNumberText) {
    this.rootView = rootView;
    this.assignUnassignButton = assignUnassignButton;
    this.assignedUnassignedText = assignedUnassignedText;
    this.batteryHeadingText = batteryHeadingText;
    this.batteryPercentageText = batteryPercentageText;
    this.deviceHeadingText = deviceHeadingText;
    this.deviceHistoryList = deviceHistoryList;
    this.deviceLoader = deviceLoader;
    this.deviceNumberText = deviceNumberText;
    this.deviceTypeHeadingText = deviceTypeHeadingText;
    this.deviceTypeText = deviceTypeText;
    this.historyHeadingLayout = historyHeadingLayout;
    this.inProgressText = inProgressText;
    this.inProgressTv = inProgressText;
    this.vehicleHeadingText = vehicleHeadingText;
    this.vehicleNumberText = vehicleNumberText;
    this.vehicleNumberTv = vehicleNumberText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root comes back unattached and the caller must add getRoot to a container
   * itself.
   */
  public static DeviceDetailsBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceDetailsBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent.
    // Attaching happens afterwards through addView, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeviceDetailsBinding2 bind(View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.assign_unassign_button;
      // Each lookup searches under the root for the id and yields null when nothing matches. The
      // id variable is updated before each search so that the failure path reports the right id.
      LocoButton assignUnassignButton = ViewBindings.findChildViewById(rootView, id);
      if (assignUnassignButton == null) {
        break missingId;
      }

      id = R.id.assigned_unassigned_tv;
      AppCompatTextView assignedUnassignedText = ViewBindings.findChildViewById(rootView, id);
      if (assignedUnassignedText == null) {
        break missingId;
      }

      id = R.id.battery_heading_tv;
      AppCompatTextView batteryHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (batteryHeadingText == null) {
        break missingId;
      }

      id = R.id.battery_percentage_tv;
      LocoTextView batteryPercentageText = ViewBindings.findChildViewById(rootView, id);
      if (batteryPercentageText == null) {
        break missingId;
      }

      id = R.id.device_heading_tv;
      AppCompatTextView deviceHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (deviceHeadingText == null) {
        break missingId;
      }

      id = R.id.device_history_list_rv;
      RecyclerView deviceHistoryList = ViewBindings.findChildViewById(rootView, id);
      if (deviceHistoryList == null) {
        break missingId;
      }

      id = R.id.device_loader;
      View deviceLoader = ViewBindings.findChildViewById(rootView, id);
      if (deviceLoader == null) {
        break missingId;
      }
      // Reached only when device_loader exists; binding the loader's own children is left to
      // ViewLoaderBinding.bind.
      ViewLoaderBinding binding_deviceLoader = ViewLoaderBinding.bind(deviceLoader);

      id = R.id.device_number_tv;
      LocoTextView deviceNumberText = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumberText == null) {
        break missingId;
      }

      id = R.id.device_type_heading_tv;
      AppCompatTextView deviceTypeHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeHeadingText == null) {
        break missingId;
      }

      id = R.id.device_type_tv;
      LocoTextView deviceTypeText = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeText == null) {
        break missingId;
      }

      id = R.id.history_heading_tv;
      LinearLayoutCompat historyHeadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyHeadingLayout == null) {
        break missingId;
      }

      id = R.id.in_progress_tv;
      LocoTextView inProgressText = ViewBindings.findChildViewById(rootView, id);
      if (inProgressText == null) {
        break missingId;
      }

      // If both vehicle_heading_tv and vehicle_number_tv were absent, the checks would stop here,
      // so only vehicle_heading_tv would appear in the message.
      id = R.id.vehicle_heading_tv;
      AppCompatTextView vehicleHeadingText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleHeadingText == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      LocoTextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      return new DeviceDetailsBinding2((ConstraintLayout) rootView, assignUnassignButton,
          assignedUnassignedText, batteryHeadingText, batteryPercentageText, deviceHeadingText,
          deviceHistoryList, binding_deviceLoader, deviceNumberText, deviceTypeHeadingText,
          deviceTypeText, historyHeadingLayout, inProgressText, vehicleHeadingText,
          vehicleNumberText);
    }
    // Reached only through a break. The id holds whichever lookup failed, and getResourceName
    // turns it into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
