/*
 * Gives typed access to the order summary dialog: header texts, a duration picker, a line-item
 * list, subtotal, discount and total rows, and two included layouts, a loader and a no-data view.
 * inflate creates the dialog layout and hands its root to bind. bind searches the ids in
 * alphabetical order and stops at the first absent one. The two included layouts are found as
 * plain views and wrapped at once in their own binding classes. The constructor stores everything
 * only after all nineteen lookups succeed, so no field of a returned instance is null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoEditTextWithDropDown;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorImageView;

public final class OrderSummaryBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Holds a binding for the included loader layout rather than the view itself, so the loader's
   * inner views are reached through this object.
   */
  @NonNull
  public final ViewLoaderBinding createOrderLoader;

  @NonNull
  public final LocoTextView discountValueTv;

  @NonNull
  public final ConstraintLayout discountViewContainer;

  @NonNull
  public final LocoBrandColorImageView iconTv;

  @NonNull
  public final LocoEditTextWithDropDown layoutSelectOrderDuration;

  @NonNull
  public final RecyclerView lineItemsRecyclerView;

  @NonNull
  public final LocoSeparator locoSeparator01;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Likewise a binding wrapping the included no-data layout, not the raw view.
   */
  @NonNull
  public final NoDataBinding noDataLayout;

  @NonNull
  public final LocoTextView offerAppliedTv;

  @NonNull
  public final FrameLayout orderInfoFl;

  @NonNull
  public final LinearLayoutCompat subHeaderContainer;

  @NonNull
  public final LocoTextView subtotalTv;

  @NonNull
  public final LocoTextView subtotalValueTv;

  @NonNull
  public final ConstraintLayout totalAmountViewGroup;

  @NonNull
  public final LocoTextView tvHeader;

  @NonNull
  public final LocoTextView tvLabelTotal;

  @NonNull
  public final LocoTextView tvSubHeader;

  @NonNull
  public final LocoTextView tvTotalAmount;

  private OrderSummaryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ViewLoaderBinding createOrderLoader, @NonNull LocoTextView discountValueTv,
      @NonNull ConstraintLayout discountViewContainer, @NonNull LocoBrandColorImageView iconTv,
      @NonNull LocoEditTextWithDropDown layoutSelectOrderDuration,
      @NonNull RecyclerView lineItemsRecyclerView, @NonNull LocoSeparator locoSeparator01,
      @NonNull NestedScrollView nestedScrollView, @NonNull NoDataBinding noDataLayout,
      @NonNull LocoTextView offerAppliedTv, @NonNull FrameLayout orderInfoFl,
      @NonNull LinearLayoutCompat subHeaderContainer, @NonNull LocoTextView subtotalTv,
      @NonNull LocoTextView subtotalValueTv, @NonNull ConstraintLayout totalAmountViewGroup,
      @NonNull LocoTextView tvHeader, @NonNull LocoTextView tvLabelTotal,
      @NonNull LocoTextView tvSubHeader, @NonNull LocoTextView tvTotalAmount) {
    this.rootView = rootView;
    this.createOrderLoader = createOrderLoader;
    this.discountValueTv = discountValueTv;
    this.discountViewContainer = discountViewContainer;
    this.iconTv = iconTv;
    this.layoutSelectOrderDuration = layoutSelectOrderDuration;
    this.lineItemsRecyclerView = lineItemsRecyclerView;
    this.locoSeparator01 = locoSeparator01;
    this.nestedScrollView = nestedScrollView;
    this.noDataLayout = noDataLayout;
    this.offerAppliedTv = offerAppliedTv;
    this.orderInfoFl = orderInfoFl;
    this.subHeaderContainer = subHeaderContainer;
    this.subtotalTv = subtotalTv;
    this.subtotalValueTv = subtotalValueTv;
    this.totalAmountViewGroup = totalAmountViewGroup;
    this.tvHeader = tvHeader;
    this.tvLabelTotal = tvLabelTotal;
    this.tvSubHeader = tvSubHeader;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the parent supplies layout parameters without adding the view.
    // The explicit addView below adds it only when the caller asks.
    View root = inflater.inflate(R.layout.dialog_order_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked alphabetically, and each one is stored in id before its search. If icon_tv
    // and tv_header are both absent, the break happens at icon_tv, and the message names that id
    // alone.
    missingId: {
      id = R.id.create_order_loader;
      View createOrderLoader = ViewBindings.findChildViewById(rootView, id);
      if (createOrderLoader == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup and outside any try. Anything it throws leaves
      // this method unchanged, later lookups are not reached, and the missing-id message below is
      // not produced for it.
      ViewLoaderBinding binding_createOrderLoader = ViewLoaderBinding.bind(createOrderLoader);

      id = R.id.discount_value_tv;
      LocoTextView discountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (discountValueTv == null) {
        break missingId;
      }

      id = R.id.discount_view_container;
      ConstraintLayout discountViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountViewContainer == null) {
        break missingId;
      }

      id = R.id.icon_tv;
      LocoBrandColorImageView iconTv = ViewBindings.findChildViewById(rootView, id);
      if (iconTv == null) {
        break missingId;
      }

      id = R.id.layout_select_order_duration;
      LocoEditTextWithDropDown layoutSelectOrderDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectOrderDuration == null) {
        break missingId;
      }

      id = R.id.line_items_recycler_view;
      RecyclerView lineItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lineItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.loco_separator_01;
      LocoSeparator locoSeparator01 = ViewBindings.findChildViewById(rootView, id);
      if (locoSeparator01 == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Same pattern as the loader: the found view is wrapped in its own binding before the search
      // moves on to offer_applied_tv.
      NoDataBinding binding_noDataLayout = NoDataBinding.bind(noDataLayout);

      id = R.id.offer_applied_tv;
      LocoTextView offerAppliedTv = ViewBindings.findChildViewById(rootView, id);
      if (offerAppliedTv == null) {
        break missingId;
      }

      id = R.id.order_info_fl;
      FrameLayout orderInfoFl = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoFl == null) {
        break missingId;
      }

      id = R.id.sub_header_container;
      LinearLayoutCompat subHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderContainer == null) {
        break missingId;
      }

      id = R.id.subtotal_tv;
      LocoTextView subtotalTv = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTv == null) {
        break missingId;
      }

      id = R.id.subtotal_value_tv;
      LocoTextView subtotalValueTv = ViewBindings.findChildViewById(rootView, id);
      if (subtotalValueTv == null) {
        break missingId;
      }

      id = R.id.total_amount_view_group;
      ConstraintLayout totalAmountViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountViewGroup == null) {
        break missingId;
      }

      id = R.id.tv_header;
      LocoTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_label_total;
      LocoTextView tvLabelTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelTotal == null) {
        break missingId;
      }

      id = R.id.tv_sub_header;
      LocoTextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      LocoTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // All nineteen lookups must succeed before the root is cast. A root that is not a
      // LinearLayoutCompat fails here with ClassCastException.
      return new OrderSummaryBinding((LinearLayoutCompat) rootView, binding_createOrderLoader,
          discountValueTv, discountViewContainer, iconTv, layoutSelectOrderDuration,
          lineItemsRecyclerView, locoSeparator01, nestedScrollView, binding_noDataLayout,
          offerAppliedTv, orderInfoFl, subHeaderContainer, subtotalTv, subtotalValueTv,
          totalAmountViewGroup, tvHeader, tvLabelTotal, tvSubHeader, tvTotalAmount);
    }
    // Reached only through a break. If tv_total_amount is the only missing view, this runs after
    // the other eighteen lookups succeed and names tv_total_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
