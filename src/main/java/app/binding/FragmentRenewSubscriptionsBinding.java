/*
 * Binds the fragment_renew_subscriptions layout, whose root is a SwipeRefreshLayout. Besides
 * direct views for the filter row, tabs, list layout, loader, list and search view, it holds two
 * nested bindings built from the no-data and order-overview children. Both inflate overloads feed
 * the inflated root to bind, which resolves every child and constructs the holder only when all
 * are present. The root is stored twice: as the private rootView returned by getRoot and as the
 * public swipeRefreshLayout field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSearchView;

public final class FragmentRenewSubscriptionsBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final NoDataBinding layoutNoSubscription;

  @NonNull
  public final OrderSummaryBinding2 layoutOrderOverview;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final HorizontalScrollView subscriptionFilterTabs;

  @NonNull
  public final ConstraintLayout subscriptionListLayout;

  @NonNull
  public final LinearLayoutCompat subscriptionListLlLoader;

  @NonNull
  public final RecyclerView subscriptionListRv;

  @NonNull
  public final LocoSearchView subscriptionSearchView;

  /**
   * The same object as rootView; bind fills it with the root itself rather than a looked-up child.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentRenewSubscriptionsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull NoDataBinding layoutNoSubscription,
      @NonNull OrderSummaryBinding2 layoutOrderOverview, @NonNull LinearLayout llFilters,
      @NonNull HorizontalScrollView subscriptionFilterTabs,
      @NonNull ConstraintLayout subscriptionListLayout,
      @NonNull LinearLayoutCompat subscriptionListLlLoader, @NonNull RecyclerView subscriptionListRv,
      @NonNull LocoSearchView subscriptionSearchView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.layoutNoSubscription = layoutNoSubscription;
    this.layoutOrderOverview = layoutOrderOverview;
    this.llFilters = llFilters;
    this.subscriptionFilterTabs = subscriptionFilterTabs;
    this.subscriptionListLayout = subscriptionListLayout;
    this.subscriptionListLlLoader = subscriptionListLlLoader;
    this.subscriptionListRv = subscriptionListRv;
    this.subscriptionSearchView = subscriptionSearchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenewSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenewSubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind needs. Attach by
    // hand only with a non-null parent.
    View root = inflater.inflate(R.layout.fragment_renew_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenewSubscriptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Eight lookups, each breaking to the throw on null; the exception reports the id of the first
    // missing child.
    missingId: {
      id = R.id.layout_no_subscription;
      View layoutNoSubscription = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoSubscription == null) {
        break missingId;
      }
      // Reached only when the child exists. The nested binding replaces the raw view in the
      // holder, and its own failures propagate.
      NoDataBinding binding_layoutNoSubscription = NoDataBinding.bind(layoutNoSubscription);

      id = R.id.layout_order_overview;
      View layoutOrderOverview = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderOverview == null) {
        break missingId;
      }
      // Same pattern as the no-data layout: the raw view is discarded once its binding is built.
      OrderSummaryBinding2 binding_layoutOrderOverview = OrderSummaryBinding2.bind(layoutOrderOverview);

      id = R.id.ll_filters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.subscription_filter_tabs;
      HorizontalScrollView subscriptionFilterTabs = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionFilterTabs == null) {
        break missingId;
      }

      id = R.id.subscription_list_layout;
      ConstraintLayout subscriptionListLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionListLayout == null) {
        break missingId;
      }

      id = R.id.subscription_list_ll_loader;
      LinearLayoutCompat subscriptionListLlLoader = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionListLlLoader == null) {
        break missingId;
      }

      id = R.id.subscription_list_rv;
      RecyclerView subscriptionListRv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionListRv == null) {
        break missingId;
      }

      // The swipeRefreshLayout field gets no lookup of its own. ViewBindings.findChildViewById
      // searches only the root's children, so the root is passed directly in the return below.
      id = R.id.subscription_search_view;
      LocoSearchView subscriptionSearchView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSearchView == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once for swipeRefreshLayout; a root of any
      // other type fails at the first cast.
      return new FragmentRenewSubscriptionsBinding((SwipeRefreshLayout) rootView,
          binding_layoutNoSubscription, binding_layoutOrderOverview, llFilters, subscriptionFilterTabs,
          subscriptionListLayout, subscriptionListLlLoader, subscriptionListRv, subscriptionSearchView,
          (SwipeRefreshLayout) rootView);
    }
    // id still holds the lookup that failed, for example R.id.subscription_list_rv if the list is
    // the first child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
