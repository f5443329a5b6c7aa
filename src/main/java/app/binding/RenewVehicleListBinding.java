/*
 * Gives typed access to three child views of a layout with a ConstraintLayout root. inflate builds
 * the view tree and passes it to bind. bind finds ll_loading, rv_expired_vehicles and tv_title in
 * that order and constructs the binding only when all three are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;

import androidx.viewbinding.ViewBindings;

public final class RenewVehicleListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final RecyclerView rvExpiredVehicles;

  @NonNull
  public final TextView tvTitle;

  private RenewVehicleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull RecyclerView rvExpiredVehicles,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.rvExpiredVehicles = rvExpiredVehicles;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewVehicleListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewVehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_renew_vehicle_list, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewVehicleListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // The block exits early on the first null lookup, leaving id pointing at that view for the
    // error below.
    missingId: {
      id = R.id.ll_loading;
      LinearLayout llLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.rv_expired_vehicles;
      RecyclerView rvExpiredVehicles = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvExpiredVehicles == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new RenewVehicleListBinding((ConstraintLayout) rootView, llLoading, rvExpiredVehicles,
          tvTitle);
    }
    // This is reached only through a break; the message carries the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
