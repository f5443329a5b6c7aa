/*
 * Wraps the activity_vehicle_selection layout in a holder with typed references to a continue
 * button, a search view, an included app bar, a loader LinearLayout and a RecyclerView. Callers
 * inflate through either overload or pass an existing root to bind. bind looks the five children
 * up in a fixed order, wraps the included one in AppBarLayoutBinding and returns the holder. If
 * any lookup yields null, that lookup's id is turned into its resource name for the
 * NullPointerException message.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;
import androidx.viewbinding.ViewBindings;

public final class ActivityVehicleSelectionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoButton continueButton;

  @NonNull
  public final SearchView searchView;

  /**
   * Holds the binding of the included layout rather than a plain view, so its own children are
   * reached through this object.
   */
  @NonNull
  public final AppBarLayoutBinding tool;

  @NonNull
  public final LinearLayout vehicleSelectionLoaderLl;

  @NonNull
  public final RecyclerView vehicleSeletionRecView;

  private ActivityVehicleSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton continueButton, @NonNull SearchView searchView,
      @NonNull AppBarLayoutBinding tool, @NonNull LinearLayout vehicleSelectionLoaderLl,
      @NonNull RecyclerView vehicleSeletionRecView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.searchView = searchView;
    this.tool = tool;
    this.vehicleSelectionLoaderLl = vehicleSelectionLoaderLl;
    this.vehicleSeletionRecView = vehicleSeletionRecView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so the returned root is the inflated layout and not
    // parent. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_vehicle_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in declaration order and each one sets id before searching, so the exception
      // below reports the first absent view. For example, if continue_button is found but
      // search_view is not, id is R.id.search_view when the block is left.
      id = R.id.continue_button;
      LocoButton continueButton = (LocoButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tool;
      // The tool child is an included layout, so it is wrapped in its own AppBarLayoutBinding rather than
      // cast.
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // Runs only after the null check above, and before the later lookups. A missing loader or
      // RecyclerView therefore still throws after the app bar binding was built, and that binding
      // is dropped.
      AppBarLayoutBinding toolBinding = AppBarLayoutBinding.bind(tool);

      id = R.id.vehicle_selection_loader_ll;
      LinearLayout vehicleSelectionLoaderLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (vehicleSelectionLoaderLl == null) {
        break missingId;
      }

      id = R.id.vehicle_seletion_rec_view;
      RecyclerView vehicleSeletionRecView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleSeletionRecView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException
      // rather than the missing-view error.
      return new ActivityVehicleSelectionBinding((ConstraintLayout) rootView, continueButton,
          searchView, toolBinding, vehicleSelectionLoaderLl, vehicleSeletionRecView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
