/*
 * Holds typed references into the device and vehicle search layout, rooted at a ConstraintLayout:
 * a search field, a result list, a loader container and two included sub-layouts wrapped in their
 * own bindings. Both inflate overloads end in bind, which finds each child by id in a fixed order
 * and returns the binding or throws naming the first missing id.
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

import androidx.viewbinding.ViewBindings;

public final class DeviceVehicleSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id add_new_ll, not one named after this field, so renaming that id
   * means changing the lookup in bind.
   */
  @NonNull
  public final AddTitleBinding addNewLayout;

  @NonNull
  public final ProceedLoaderBinding bottomCtaLayout;

  @NonNull
  public final RecyclerView listRv;

  @NonNull
  public final LinearLayout loaderLl;

  @NonNull
  public final SearchView searchView;

  private DeviceVehicleSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddTitleBinding addNewLayout, @NonNull ProceedLoaderBinding bottomCtaLayout,
      @NonNull RecyclerView listRv, @NonNull LinearLayout loaderLl,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.addNewLayout = addNewLayout;
    this.bottomCtaLayout = bottomCtaLayout;
    this.listRv = listRv;
    this.loaderLl = loaderLl;
    this.searchView = searchView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceVehicleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached and never attached, so the attach branch below
    // is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceVehicleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself for bind, and the optional parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_device_vehicle_search, parent, false);
    if (attachToParent) {
      // A true flag needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceVehicleSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.add_new_ll;
      View addNewLl = ViewBindings.findChildViewById(rootView, id);
      if (addNewLl == null) {
        break missingId;
      }
      AddTitleBinding binding_addNewLayout = AddTitleBinding.bind(addNewLl);

      id = R.id.bottom_cta_layout;
      View bottomCtaLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomCtaLayout == null) {
        break missingId;
      }
      // Both includes are bound before the plain views are checked, so a failure inside either
      // surfaces first.
      ProceedLoaderBinding binding_bottomCtaLayout = ProceedLoaderBinding.bind(bottomCtaLayout);

      id = R.id.list_rv;
      RecyclerView listRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listRv == null) {
        break missingId;
      }

      id = R.id.loader_ll;
      LinearLayout loaderLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loaderLl == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new DeviceVehicleSearchBinding((ConstraintLayout) rootView, binding_addNewLayout,
          binding_bottomCtaLayout, listRv, loaderLl, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
