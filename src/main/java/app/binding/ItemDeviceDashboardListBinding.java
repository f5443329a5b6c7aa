/*
 * Wraps the item_device_dashboard_list layout in a holder with seven text children under a
 * ConstraintLayout root. The children are an assign/unassign action text, status and detail texts,
 * and device and vehicle number texts. The three-argument inflate passes its result to bind. bind
 * looks the children up in constructor order and casts each to its field type. The first null
 * result ends the search, and its id is named in the NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import androidx.viewbinding.ViewBindings;

public final class ItemDeviceDashboardListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoBrandColorTextView assignUnassignCtaTv;

  @NonNull
  public final TextView assignedUnassignedTv;

  @NonNull
  public final TextView deviceDetailsTv;

  @NonNull
  public final LocoTextView deviceNumberTv;

  @NonNull
  public final LocoTextView inProgressTv;

  @NonNull
  public final TextView vehicleHeadingTv;

  @NonNull
  public final LocoTextView vehicleNumberTv;

  private ItemDeviceDashboardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoBrandColorTextView assignUnassignCtaTv, @NonNull TextView assignedUnassignedTv,
      @NonNull TextView deviceDetailsTv, @NonNull LocoTextView deviceNumberTv,
      @NonNull LocoTextView inProgressTv, @NonNull TextView vehicleHeadingTv,
      @NonNull LocoTextView vehicleNumberTv) {
    this.rootView = rootView;
    this.assignUnassignCtaTv = assignUnassignCtaTv;
    this.assignedUnassignedTv = assignedUnassignedTv;
    this.deviceDetailsTv = deviceDetailsTv;
    this.deviceNumberTv = deviceNumberTv;
    this.inProgressTv = inProgressTv;
    this.vehicleHeadingTv = vehicleHeadingTv;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceDashboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The root is added to parent afterwards only when attachToParent
    // is true, so parent may be null otherwise.
    View root = inflater.inflate(R.layout.item_device_dashboard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceDashboardListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each cast must match the class the layout uses for that id. For example, a plain TextView
      // under in_progress_tv would throw ClassCastException when cast to LocoTextView, rather than
      // the missing-view error.
      id = R.id.assign_unassign_cta_tv;
      LocoBrandColorTextView assignUnassignCtaTv = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (assignUnassignCtaTv == null) {
        break missingId;
      }

      // This field, device_details_tv and vehicle_heading_tv are read as plain TextView, so any
      // TextView subclass is accepted for them.
      id = R.id.assigned_unassigned_tv;
      TextView assignedUnassignedTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (assignedUnassignedTv == null) {
        break missingId;
      }

      id = R.id.device_details_tv;
      TextView deviceDetailsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsTv == null) {
        break missingId;
      }

      id = R.id.device_number_tv;
      LocoTextView deviceNumberTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (deviceNumberTv == null) {
        break missingId;
      }

      id = R.id.in_progress_tv;
      LocoTextView inProgressTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (inProgressTv == null) {
        break missingId;
      }

      id = R.id.vehicle_heading_tv;
      TextView vehicleHeadingTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleHeadingTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      LocoTextView vehicleNumberTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Several share a type, so a swap would
      // compile and wire the wrong view.
      return new ItemDeviceDashboardListBinding((ConstraintLayout) rootView, assignUnassignCtaTv,
          assignedUnassignedTv, deviceDetailsTv, deviceNumberTv, inProgressTv, vehicleHeadingTv,
          vehicleNumberTv);
    }
    // If only vehicle_number_tv is absent, the six earlier lookups succeed, id is left at
    // R.id.vehicle_number_tv, and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
