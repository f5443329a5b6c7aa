/*
 * Gives typed access to the fragment_select_vehicle_type layout: a ConstraintLayout root with a
 * RecyclerView and a title TextView. inflate creates the view detached, adds it to the parent when
 * asked, and passes it to bind. bind looks up the list and then the title by id and throws with
 * the first missing id's name. Only the three-argument inflate exists, so callers always give the
 * parent and the attach flag.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class SelectVehicleTypeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView vehicleTypeList;

  @NonNull
  public final TextView titleText;

  private SelectVehicleTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView vehicleTypeList, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.vehicleTypeList = vehicleTypeList;
    this.titleText = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectVehicleTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_vehicle_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectVehicleTypeBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.rv_vehicle_type;
      RecyclerView vehicleTypeList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleTypeList == null) {
        break missingId;
      }

      // The field name differs from the id it is found by, so the layout must keep the id
      // textView3 for this lookup to succeed.
      id = R.id.textView3;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SelectVehicleTypeBinding((ConstraintLayout) rootView, vehicleTypeList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
