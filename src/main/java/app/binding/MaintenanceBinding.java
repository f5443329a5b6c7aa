/*
 * Binds the maintenance screen's views to typed fields, with a SwipeRefreshLayout as the root. The
 * screen has a filter bar, loaders, a search view, a reminder list, a subscription-expiry banner
 * and two included no-data sections. Only the three-argument inflate exists. It inflates the
 * layout unattached, adds it to the parent if asked, and calls bind. bind checks thirteen child
 * IDs in a fixed order and throws a NullPointerException naming the first one missing. The refresh
 * layout itself is not looked up by ID; it is taken from the root. Seven fields are aliases that
 * share a reference with another field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoProgressBar;

/**
 * A view binding class for the layout file fragment_maintenance.xml.
 */
@SuppressWarnings("unused")
public final class MaintenanceBinding {
  /**
   * Same object as refreshLayout, because bind passes the cast root for both parameters.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final HorizontalScrollView actionWidget;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final TextView filtersCount;

  /** The same view under its id's name. */
  public final TextView filtersCountTv;

  @NonNull
  public final LocoBrandColorTextView ignoreText;

  @NonNull
  public final LinearLayout filtersLayout;

  /** The same view under its id's name. */
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayout loaderLayout;

  /** The same view under its id's name. */
  public final LinearLayout llLoader;

  @NonNull
  public final LocoProgressBar loadMoreProgress;

  /**
   * noReminder and noReminderLayout hold the same NoDataBinding. The same alias pattern applies to
   * filtersCountTv, llFilters, llLoader, noServiceReminderLayout, serviceReminderRv and
   * subscriptionExpiryLl.
   */
  @NonNull
  public final NoDataBinding noReminder;

  /** The same view under its id's name. */
  public final NoDataBinding noReminderLayout;

  @NonNull
  public final NoDataBinding noServiceReminder;

  /** The same view under its id's name. */
  public final NoDataBinding noServiceReminderLayout;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView serviceReminderList;

  /** The same view under its id's name. */
  public final RecyclerView serviceReminderRv;

  @NonNull
  public final ConstraintLayout subscriptionExpiryLayout;

  /** The same view under its id's name. */
  public final ConstraintLayout subscriptionExpiryLl;

  @NonNull
  public final TextView subscriptionExpiryText;

  /**
   * Never looked up by ID. bind fills it by casting the root view, so it is the same object
   * getRoot() returns.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LocoBrandColorTextView viewScheduleText;

  private MaintenanceBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull HorizontalScrollView actionWidget, @NonNull ImageView filterButton,
      @NonNull TextView filtersCount, @NonNull LocoBrandColorTextView ignoreText,
      @NonNull LinearLayout filtersLayout, @NonNull LinearLayout loaderLayout,
      @NonNull LocoProgressBar loadMoreProgress, @NonNull NoDataBinding noReminder,
      @NonNull NoDataBinding noServiceReminder, @NonNull SearchView searchView,
      @NonNull RecyclerView serviceReminderList,
      @NonNull ConstraintLayout subscriptionExpiryLayout, @NonNull TextView subscriptionExpiryText,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LocoBrandColorTextView viewScheduleText) {
    // The constructor only stores references. The seven alias fields take the same argument as
    // their partners, which is why there are 16 parameters for 23 fields.
    this.rootView = rootView;
    this.actionWidget = actionWidget;
    this.filterButton = filterButton;
    this.filtersCount = filtersCount;
    this.filtersCountTv = filtersCount;
    this.ignoreText = ignoreText;
    this.filtersLayout = filtersLayout;
    this.llFilters = filtersLayout;
    this.loaderLayout = loaderLayout;
    this.llLoader = loaderLayout;
    this.loadMoreProgress = loadMoreProgress;
    this.noReminder = noReminder;
    this.noReminderLayout = noReminder;
    this.noServiceReminder = noServiceReminder;
    this.noServiceReminderLayout = noServiceReminder;
    this.searchView = searchView;
    this.serviceReminderList = serviceReminderList;
    this.serviceReminderRv = serviceReminderList;
    this.subscriptionExpiryLayout = subscriptionExpiryLayout;
    this.subscriptionExpiryLl = subscriptionExpiryLayout;
    this.subscriptionExpiryText = subscriptionExpiryText;
    this.refreshLayout = refreshLayout;
    this.viewScheduleText = viewScheduleText;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * The only inflate form here. Callers without a container pass null and false, then attach
   * getRoot() themselves.
   */
  @NonNull
  public static MaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind receives the SwipeRefreshLayout root and not the
    // parent. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break reaches the throw below with the failing
    // ID still in id.
    missingId: {
      id = R.id.action_widget;
      HorizontalScrollView actionWidget = ViewBindings.findChildViewById(rootView, id);
      if (actionWidget == null) {
        break missingId;
      }

      id = R.id.filter_button_iv;
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.filters_count_tv;
      TextView filtersCount = ViewBindings.findChildViewById(rootView, id);
      if (filtersCount == null) {
        break missingId;
      }

      id = R.id.ignore_tv;
      LocoBrandColorTextView ignoreText = ViewBindings.findChildViewById(rootView, id);
      if (ignoreText == null) {
        break missingId;
      }

      id = R.id.ll_filters;
      LinearLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      LocoProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      // no_reminder_layout and no_service_reminder_layout include the same layout under two IDs.
      // Each is bound separately as its own NoDataBinding, and either one missing aborts the
      // bind.
      id = R.id.no_reminder_layout;
      View noReminder = ViewBindings.findChildViewById(rootView, id);
      if (noReminder == null) {
        break missingId;
      }
      // NoDataBinding.bind checks the included layout's own children and can throw before the
      // remaining views are looked up.
      NoDataBinding binding_noReminder = NoDataBinding.bind(noReminder);

      id = R.id.no_service_reminder_layout;
      View noServiceReminder = ViewBindings.findChildViewById(rootView, id);
      if (noServiceReminder == null) {
        break missingId;
      }
      NoDataBinding binding_noServiceReminder = NoDataBinding.bind(noServiceReminder);

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.service_reminder_rv;
      RecyclerView serviceReminderList = ViewBindings.findChildViewById(rootView, id);
      if (serviceReminderList == null) {
        break missingId;
      }

      id = R.id.subscription_expiry_ll;
      // The view under subscription_expiry_ll is typed as ConstraintLayout. A view of another
      // class under that ID causes a ClassCastException at this assignment instead of the
      // missing-ID error.
      ConstraintLayout subscriptionExpiryLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionExpiryLayout == null) {
        break missingId;
      }

      id = R.id.subscription_expiry_tv;
      TextView subscriptionExpiryText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionExpiryText == null) {
        break missingId;
      }

      // The root is cast with no lookup because it is the refresh layout. This cast runs before
      // view_schedule_tv is checked, so a root that is not a SwipeRefreshLayout throws
      // ClassCastException here even when every ID is present.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.view_schedule_tv;
      LocoBrandColorTextView viewScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (viewScheduleText == null) {
        break missingId;
      }

      // All nested bindings are already built at this point. Both included sections have passed
      // their own checks before the object is created.
      return new MaintenanceBinding((SwipeRefreshLayout) rootView, actionWidget, filterButton,
          filtersCount, ignoreText, filtersLayout, loaderLayout, loadMoreProgress, binding_noReminder,
          binding_noServiceReminder, searchView, serviceReminderList, subscriptionExpiryLayout,
          subscriptionExpiryText, refreshLayout, viewScheduleText);
    }
    // Example: if ll_loader is missing, bind stops after ll_filters. The message names ll_loader,
    // and neither included section is bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
