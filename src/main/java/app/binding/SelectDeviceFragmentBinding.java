/*
 * Gathers select_device_fragment: a LinearLayoutCompat root holding a loader layout and a
 * RecyclerView. Either inflate overload ends in bind. bind checks loader_layout and then
 * select_device_recycler_view, and throws a NullPointerException naming the first of them missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class SelectDeviceFragmentBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat loaderLayout;

  @NonNull
  public final RecyclerView selectDeviceRecyclerView;

  private SelectDeviceFragmentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat loaderLayout,
      @NonNull RecyclerView selectDeviceRecyclerView) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.selectDeviceRecyclerView = selectDeviceRecyclerView;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and the root's layout attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDeviceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Attaching happens only through the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.select_device_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDeviceFragmentBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.loader_layout;
      LinearLayoutCompat loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.select_device_recycler_view;
      RecyclerView selectDeviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (selectDeviceRecyclerView == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only after both lookups pass. The loader layout
      // found above is a child of the same class, not the root itself.
      return new SelectDeviceFragmentBinding((LinearLayoutCompat) rootView, loaderLayout,
          selectDeviceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
