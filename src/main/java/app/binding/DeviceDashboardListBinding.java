/*
 * Binds a layout whose root is a SwipeRefreshLayout. inflate builds the view tree and passes it to
 * bind. bind looks up eight child views by id in a fixed order, and the private constructor stores
 * them in final fields. The root is held twice: as the private rootView returned by getRoot, and
 * as the public refreshLayout field, both the same object. A missing child makes bind throw a
 * NullPointerException naming the first id that failed, so a returned binding never holds a null
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

import androidx.viewbinding.ViewBindings;

public final class DeviceDashboardListBinding {
  /**
   * This is the same instance as refreshLayout; both are filled from the one rootView argument in
   * bind.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView deviceListRv;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayoutCompat llLoader;

  @NonNull
  public final LocoProgressBar loadMoreProgress;

  @NonNull
  public final AppCompatTextView noDeviceTv;

  @NonNull
  public final AppCompatImageView scanIv;

  @NonNull
  public final LinearLayoutCompat searchLayout;

  @NonNull
  public final SearchView searchView;

  /**
   * This is not looked up by id; bind casts the root itself into it, so it can never be missing.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private DeviceDashboardListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView deviceListRv, @NonNull LinearLayout llFilters,
      @NonNull LinearLayoutCompat llLoader, @NonNull LocoProgressBar loadMoreProgress,
      @NonNull AppCompatTextView noDeviceTv, @NonNull AppCompatImageView scanIv,
      @NonNull LinearLayoutCompat searchLayout, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.deviceListRv = deviceListRv;
    this.llFilters = llFilters;
    this.llLoader = llLoader;
    this.loadMoreProgress = loadMoreProgress;
    this.noDeviceTv = noDeviceTv;
    this.scanIv = scanIv;
    this.searchLayout = searchLayout;
    this.searchView = searchView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceDashboardListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceDashboardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but not attaching keeps the returned view the layout's own
    // root, which bind needs in order to search its children.
    View root = inflater.inflate(R.layout.fragment_device_dashboard_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceDashboardListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // The labeled block lets every failed lookup share one error path. id holds the last id tried,
    // so the message names exactly the first absent view.
    missingId: {
      id = R.id.device_list_rv;
      RecyclerView deviceListRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (deviceListRv == null) {
        break missingId;
      }

      id = R.id.ll_filters;
      // Each cast is unchecked until run time. If the view under an id has another type, bind
      // throws ClassCastException rather than the missing-view error. For example, a
      // LinearLayoutCompat is not a LinearLayout, so it would fail this cast.
      LinearLayout llFilters = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      LinearLayoutCompat llLoader = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      LocoProgressBar loadMoreProgress = (LocoProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.no_device_tv;
      AppCompatTextView noDeviceTv = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noDeviceTv == null) {
        break missingId;
      }

      id = R.id.scan_iv;
      AppCompatImageView scanIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (scanIv == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayoutCompat searchLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is taken directly because ViewBindings.findChildViewById only searches the
      // children of rootView, not rootView itself. This cast fails in the same way as the one
      // below if the root has another type.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // rootView is cast a second time here, so the first and last constructor arguments are the
      // same object.
      return new DeviceDashboardListBinding((SwipeRefreshLayout) rootView, deviceListRv, llFilters,
          llLoader, loadMoreProgress, noDeviceTv, scanIv, searchLayout, searchView, refreshLayout);
    }
    // This turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
