/*
 * Inflates the notification centre screen, whose root is a SwipeRefreshLayout, and binds its list,
 * filters, vehicle dropdown, settings row, progress and empty-state views into typed fields. Two
 * included sub-layouts, the loader and the toolbar, are not stored as plain views. They are bound
 * through ViewLoaderBinding and AppBarLayoutBinding, so callers reach their inner views through
 * those nested bindings. bind checks all children in a fixed order; a missing top-level id throws
 * here, while a missing inner id throws from the nested bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCardView;
import com.ixlevio.common.newWidgets.LocoDropDown;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoProgressBar;

public final class NotificationCentreBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LocoCardView backToTopCv;

  @NonNull
  public final LinearLayout filtersLl;

  @NonNull
  public final LocoProgressBar loadMoreProgressBar;

  /**
   * A nested binding built from the view with id loader_view, not the raw view.
   */
  @NonNull
  public final ViewLoaderBinding loaderView;

  @NonNull
  public final LocoTextView noDataTv;

  /** The same view under its id's name. */
  public final LocoTextView noDataView;

  @NonNull
  public final HorizontalScrollView notificationFilterLayout;

  @NonNull
  public final RecyclerView notificationListRv;

  @NonNull
  public final LocoTextView pnDisabledTv;

  @NonNull
  public final ConstraintLayout settingsLayout;

  @NonNull
  public final LocoBrandColorTextView settingsTv;

  /**
   * The same object as getRoot(), because bind passes the cast root for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final AppBarLayoutBinding toolbar;

  @NonNull
  public final LocoDropDown vehicleDropdown;

  private NotificationCentreBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LocoCardView backToTopCv, @NonNull LinearLayout filtersLl,
      @NonNull LocoProgressBar loadMoreProgressBar, @NonNull ViewLoaderBinding loaderView,
      @NonNull LocoTextView noDataTv, @NonNull HorizontalScrollView notificationFilterLayout,
      @NonNull RecyclerView notificationListRv, @NonNull LocoTextView pnDisabledTv,
      @NonNull ConstraintLayout settingsLayout, @NonNull LocoBrandColorTextView settingsTv,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull AppBarLayoutBinding toolbar,
      @NonNull LocoDropDown vehicleDropdown) {
    this.rootView = rootView;
    this.backToTopCv = backToTopCv;
    this.filtersLl = filtersLl;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.loaderView = loaderView;
    this.noDataTv = noDataTv;
    // noDataView mirrors noDataTv, and both hold the view found by R.id.no_data_view.
    this.noDataView = noDataTv;
    this.notificationFilterLayout = notificationFilterLayout;
    this.notificationListRv = notificationListRv;
    this.pnDisabledTv = pnDisabledTv;
    this.settingsLayout = settingsLayout;
    this.settingsTv = settingsTv;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
    this.vehicleDropdown = vehicleDropdown;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCentreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCentreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind gets the SwipeRefreshLayout itself rather than the
    // parent. Attaching, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notification_centre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCentreBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back_to_top_cv;
      LocoCardView backToTopCv = ViewBindings.findChildViewById(rootView, id);
      if (backToTopCv == null) {
        break missingId;
      }

      id = R.id.filters_ll;
      LinearLayout filtersLl = ViewBindings.findChildViewById(rootView, id);
      if (filtersLl == null) {
        break missingId;
      }

      id = R.id.load_more_progress_bar;
      LocoProgressBar loadMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      id = R.id.loader_view;
      // Typed as a plain View because only ViewLoaderBinding.bind needs it. The null check comes
      // first, so a missing include reports loader_view itself.
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so a fault inside the loader layout surfaces even
      // if later views are also missing.
      ViewLoaderBinding binding_loaderView = ViewLoaderBinding.bind(loaderView);

      // The id is no_data_view while the field is noDataTv, so an error message for this view
      // shows the id name.
      id = R.id.no_data_view;
      LocoTextView noDataTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.notification_filter_layout;
      HorizontalScrollView notificationFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationFilterLayout == null) {
        break missingId;
      }

      id = R.id.notification_list_rv;
      RecyclerView notificationListRv = ViewBindings.findChildViewById(rootView, id);
      if (notificationListRv == null) {
        break missingId;
      }

      id = R.id.pn_disabled_tv;
      LocoTextView pnDisabledTv = ViewBindings.findChildViewById(rootView, id);
      if (pnDisabledTv == null) {
        break missingId;
      }

      id = R.id.settings_layout;
      ConstraintLayout settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }

      id = R.id.settings_tv;
      LocoBrandColorTextView settingsTv = ViewBindings.findChildViewById(rootView, id);
      if (settingsTv == null) {
        break missingId;
      }

      // The root is taken by cast, not lookup. A root that is not a SwipeRefreshLayout throws
      // ClassCastException only after the ten lookups before it succeed.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.tool;
      // The toolbar include is required; AppBarLayoutBinding.bind can fail on its own inner ids.
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // Any failure inside AppBarLayoutBinding.bind propagates out of this method as is; the
      // id-based message below is never reached for it.
      AppBarLayoutBinding binding_tool = AppBarLayoutBinding.bind(tool);

      id = R.id.vehicle_dropdown;
      LocoDropDown vehicleDropdown = ViewBindings.findChildViewById(rootView, id);
      if (vehicleDropdown == null) {
        break missingId;
      }

      // swipeRefresh fills both the root slot and the swipeRefresh slot, and binding_tool becomes
      // the toolbar field.
      return new NotificationCentreBinding(swipeRefresh, backToTopCv, filtersLl,
          loadMoreProgressBar, binding_loaderView, noDataTv, notificationFilterLayout,
          notificationListRv, pnDisabledTv, settingsLayout, settingsTv, swipeRefresh, binding_tool,
          vehicleDropdown);
    }
    // For example, with pn_disabled_tv absent, id holds that resource at the break and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
