/*
 * Binds the order list screen: a search view, horizontal filter tabs, a filter row, two loader
 * containers, a RecyclerView and an included empty-state layout bound as NoDataBinding. bind walks
 * seven ids in a fixed order, binds the include as soon as it is found, and throws with the
 * resource name of the first missing id. Both inflate overloads end in bind. A layout edit that
 * drops or renames any of these ids therefore fails at inflate time rather than on first use.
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
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSearchView;

public final class OrderListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat filterLlLoader;

  /**
   * Bound from R.id.layout_no_data_view, so the field name and the id differ. The include's own
   * children are reached through this binding.
   */
  @NonNull
  public final NoDataBinding layoutNoData;

  @NonNull
  public final LinearLayout llFilters;

  @NonNull
  public final LinearLayoutCompat llLoader;

  @NonNull
  public final HorizontalScrollView orderFilterTabs;

  @NonNull
  public final RecyclerView orderListRecyclerView;

  @NonNull
  public final LocoSearchView orderSearchView;

  private OrderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat filterLlLoader, @NonNull NoDataBinding layoutNoData,
      @NonNull LinearLayout llFilters, @NonNull LinearLayoutCompat llLoader,
      @NonNull HorizontalScrollView orderFilterTabs, @NonNull RecyclerView orderListRecyclerView,
      @NonNull LocoSearchView orderSearchView) {
    this.rootView = rootView;
    this.filterLlLoader = filterLlLoader;
    this.layoutNoData = layoutNoData;
    this.llFilters = llFilters;
    this.llLoader = llLoader;
    this.orderFilterTabs = orderFilterTabs;
    this.orderListRecyclerView = orderListRecyclerView;
    this.orderSearchView = orderSearchView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws, so a caller that wants the
    // view attached must supply a container.
    View root = inflater.inflate(R.layout.fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.filter_ll_loader;
      // findChildViewById searches beneath rootView, not rootView itself, so each id here must sit
      // on a descendant.
      LinearLayoutCompat filterLlLoader = ViewBindings.findChildViewById(rootView, id);
      if (filterLlLoader == null) {
        break missingId;
      }

      id = R.id.layout_no_data_view;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      // Binding the include before the later lookups means a child missing inside it throws from
      // NoDataBinding. In that case ll_filters and the ids after it are never checked.
      NoDataBinding binding_layoutNoData = NoDataBinding.bind(layoutNoData);

      id = R.id.ll_filters;
      LinearLayout llFilters = ViewBindings.findChildViewById(rootView, id);
      if (llFilters == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      LinearLayoutCompat llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.order_filter_tabs;
      HorizontalScrollView orderFilterTabs = ViewBindings.findChildViewById(rootView, id);
      if (orderFilterTabs == null) {
        break missingId;
      }

      id = R.id.order_list_recycler_view;
      RecyclerView orderListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderListRecyclerView == null) {
        break missingId;
      }

      id = R.id.order_search_view;
      LocoSearchView orderSearchView = ViewBindings.findChildViewById(rootView, id);
      if (orderSearchView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new OrderListBinding((ConstraintLayout) rootView, filterLlLoader, binding_layoutNoData,
          llFilters, llLoader, orderFilterTabs, orderListRecyclerView, orderSearchView);
    }
    // For example, if every view through order_filter_tabs is found but order_list_recycler_view
    // is not, id holds that id and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
