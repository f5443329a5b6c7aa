/*
 * Gives typed access to the views of one device-history list item: three LocoTextView fields and
 * one plain View. inflate creates the item tree detached, attaches it only on request, and then
 * delegates to bind. bind checks each id in turn and fails on the first one absent, naming it in a
 * NullPointerException. Each binding keeps the root and the children it found, so the views can be
 * set without repeated lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class DeviceHistoryItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView assignedAtTv;

  /**
   * Looked up as a plain View with no narrower type, so only View methods are available through
   * this field.
   */
  @NonNull
  public final View lowerBond;

  @NonNull
  public final LocoTextView unassignedAtTv;

  @NonNull
  public final LocoTextView vehicleNumberTv;

  private DeviceHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView assignedAtTv, @NonNull View lowerBond,
      @NonNull LocoTextView unassignedAtTv, @NonNull LocoTextView vehicleNumberTv) {
    this.rootView = rootView;
    this.assignedAtTv = assignedAtTv;
    this.lowerBond = lowerBond;
    this.unassignedAtTv = unassignedAtTv;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only the layout params here. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_device_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceHistoryItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.assigned_at_tv;
      LocoTextView assignedAtTv = ViewBindings.findChildViewById(rootView, id);
      if (assignedAtTv == null) {
        break missingId;
      }

      id = R.id.lower_bond;
      View lowerBond = ViewBindings.findChildViewById(rootView, id);
      if (lowerBond == null) {
        break missingId;
      }

      id = R.id.unassigned_at_tv;
      LocoTextView unassignedAtTv = ViewBindings.findChildViewById(rootView, id);
      if (unassignedAtTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      LocoTextView vehicleNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root cast throws ClassCastException if
      // the item's top view is not a ConstraintLayout.
      return new DeviceHistoryItemBinding((ConstraintLayout) rootView, assignedAtTv, lowerBond,
          unassignedAtTv, vehicleNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
