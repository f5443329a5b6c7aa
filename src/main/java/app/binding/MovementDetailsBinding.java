package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;

/**
 * Binding for a layout whose root FrameLayout is also exposed as contentLayout.
 */
public final class MovementDetailsBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView movementCountTv;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final RecyclerView movementList;

  @NonNull
  public final LocoFloatingActionButtonMap scroll;

  @NonNull
  public final LinearLayout topHeader;

  @NonNull
  public final TextView totalMovementDistance;

  @NonNull
  public final TextView vehicleNumberTv;

  private MovementDetailsBinding(@NonNull FrameLayout rootView, @NonNull TextView movementCountTv,
      @NonNull FrameLayout contentLayout, @NonNull RecyclerView movementList,
      @NonNull LocoFloatingActionButtonMap scroll, @NonNull LinearLayout topHeader,
      @NonNull TextView totalMovementDistance, @NonNull TextView vehicleNumberTv) {
    this.rootView = rootView;
    this.movementCountTv = movementCountTv;
    this.contentLayout = contentLayout;
    this.movementList = movementList;
    this.scroll = scroll;
    this.topHeader = topHeader;
    this.totalMovementDistance = totalMovementDistance;
    this.vehicleNumberTv = vehicleNumberTv;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovementDetailsBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id keeps the ID just tried, and the code after the block names it in the
    // exception.
    missingId: {
      id = R.id.movement_count_tv;
      TextView movementCountTv = ViewBindings.findChildViewById(rootView, id);
      if (movementCountTv == null) {
        break missingId;
      }

      // contentLayout is the root view itself rather than a looked-up child, so it has no ID check
      // and a non-FrameLayout root throws ClassCastException here.
      FrameLayout contentLayout = (FrameLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView movementList = ViewBindings.findChildViewById(rootView, id);
      if (movementList == null) {
        break missingId;
      }

      id = R.id.scroll;
      LocoFloatingActionButtonMap scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.top_header;
      LinearLayout topHeader = ViewBindings.findChildViewById(rootView, id);
      if (topHeader == null) {
        break missingId;
      }

      id = R.id.total_movement_distance;
      TextView totalMovementDistance = ViewBindings.findChildViewById(rootView, id);
      if (totalMovementDistance == null) {
        break missingId;
      }

      id = R.id.vehicle_number;
      TextView vehicleNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTv == null) {
        break missingId;
      }

      // The same root is passed twice: once as rootView and once as contentLayout.
      return new MovementDetailsBinding((FrameLayout) rootView, movementCountTv, contentLayout,
          movementList, scroll, topHeader, totalMovementDistance, vehicleNumberTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
