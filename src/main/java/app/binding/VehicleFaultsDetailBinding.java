/*
 * Binds the vehicle faults detail screen: a toolbar, vehicle number title and value, a fault table
 * header, a fault list, a loading row and a no-data text. inflate creates the activity layout and
 * hands its root to bind. bind finds the ten children by id, in alphabetical order, and stops at
 * the first missing one. The included toolbar is wrapped at once in its own binding. The object is
 * built only after every lookup succeeds, so a returned instance has no null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class VehicleFaultsDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView faultDataListRv;

  @NonNull
  public final LinearLayoutCompat faultDataLoadingLl;

  @NonNull
  public final LocoTextView faultDescriptionTitleTv;

  @NonNull
  public final LocoTextView faultFirstDetectedTitleTv;

  @NonNull
  public final LinearLayout faultTableHeaderLl;

  @NonNull
  public final LocoTextView faultTitleTv;

  @NonNull
  public final LocoTextView noFaultDataTv;

  /**
   * Holds the binding of the included toolbar layout, so toolbar views are reached through it
   * rather than through this class.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final LocoTextView vehicleNumberTitleTv;

  @NonNull
  public final LocoTextView vehicleNumberValueTv;

  private VehicleFaultsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView faultDataListRv, @NonNull LinearLayoutCompat faultDataLoadingLl,
      @NonNull LocoTextView faultDescriptionTitleTv,
      @NonNull LocoTextView faultFirstDetectedTitleTv, @NonNull LinearLayout faultTableHeaderLl,
      @NonNull LocoTextView faultTitleTv, @NonNull LocoTextView noFaultDataTv,
      @NonNull ToolbarBinding toolbar, @NonNull LocoTextView vehicleNumberTitleTv,
      @NonNull LocoTextView vehicleNumberValueTv) {
    this.rootView = rootView;
    this.faultDataListRv = faultDataListRv;
    this.faultDataLoadingLl = faultDataLoadingLl;
    this.faultDescriptionTitleTv = faultDescriptionTitleTv;
    this.faultFirstDetectedTitleTv = faultFirstDetectedTitleTv;
    this.faultTableHeaderLl = faultTableHeaderLl;
    this.faultTitleTv = faultTitleTv;
    this.noFaultDataTv = noFaultDataTv;
    this.toolbar = toolbar;
    this.vehicleNumberTitleTv = vehicleNumberTitleTv;
    this.vehicleNumberValueTv = vehicleNumberValueTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleFaultsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleFaultsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the parent supplies layout parameters. The view is added
    // to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_vehicle_faults_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleFaultsDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so a break leaves id at the first absent view. If
    // no_fault_data_tv and vehicle_number_value_tv are both missing, only no_fault_data_tv is
    // reported, because it is searched earlier.
    missingId: {
      id = R.id.fault_data_list_rv;
      RecyclerView faultDataListRv = ViewBindings.findChildViewById(rootView, id);
      if (faultDataListRv == null) {
        break missingId;
      }

      id = R.id.fault_data_loading_ll;
      LinearLayoutCompat faultDataLoadingLl = ViewBindings.findChildViewById(rootView, id);
      if (faultDataLoadingLl == null) {
        break missingId;
      }

      id = R.id.fault_description_title_tv;
      LocoTextView faultDescriptionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (faultDescriptionTitleTv == null) {
        break missingId;
      }

      id = R.id.fault_first_detected_title_tv;
      LocoTextView faultFirstDetectedTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (faultFirstDetectedTitleTv == null) {
        break missingId;
      }

      id = R.id.fault_table_header_ll;
      LinearLayout faultTableHeaderLl = ViewBindings.findChildViewById(rootView, id);
      if (faultTableHeaderLl == null) {
        break missingId;
      }

      id = R.id.fault_title_tv;
      LocoTextView faultTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (faultTitleTv == null) {
        break missingId;
      }

      id = R.id.no_fault_data_tv;
      LocoTextView noFaultDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noFaultDataTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is found as a plain view and then wrapped by its own bind. That call is not
      // inside a try, so whatever it throws passes out of this method unchanged, and the last two
      // lookups never run.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.vehicle_number_title_tv;
      LocoTextView vehicleNumberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberTitleTv == null) {
        break missingId;
      }

      id = R.id.vehicle_number_value_tv;
      LocoTextView vehicleNumberValueTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberValueTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all ten lookups succeed. Any other root
      // type fails here with ClassCastException.
      return new VehicleFaultsDetailBinding((ConstraintLayout) rootView, faultDataListRv,
          faultDataLoadingLl, faultDescriptionTitleTv, faultFirstDetectedTitleTv, faultTableHeaderLl,
          faultTitleTv, noFaultDataTv, binding_toolbar, vehicleNumberTitleTv, vehicleNumberValueTv);
    }
    // Runs only after a break, with id naming the first missing view. The exception message is the
    // fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
