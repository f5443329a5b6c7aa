/*
 * Maps the views of the order detail item layout onto typed public fields, so callers read them
 * without repeating id lookups. inflate builds the layout from resources and hands the root to
 * bind. bind looks up each required child by id and either passes all of them to the private
 * constructor or throws, naming the first id it could not find. A binding only holds references to
 * views inside the root, so it belongs to the view tree it was built from and has no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the private constructor, so a binding never changes after
 * bind returns it.
 */
public final class ItemOrderDetailBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to the
   * card type.
   */
  private final LocoConstraintLayoutCard rootView;

  public final LocoTextView addOnsTv;

  public final LocoTextView addOnsValueTv;

  public final LocoTextView durationTv;

  public final LocoTextView durationValueTv;

  public final LocoTextView itemTv;

  public final LocoTextView itemValueTv;

  public final LocoTextView lineItemTitleTv;

  public final LinearLayoutCompat llLoader;

  public final LocoBrandColorTextView moreSubscriptionItemsTv;

  public final LocoTextView priceTv;

  public final LocoTextView priceValueTv;

  /**
   * A ConstraintLayout Group, whose visibility is applied to each view it references, so the
   * referenced views can be shown or hidden together through this one field.
   */
  public final Group priceViewsGroup;

  public final LocoTextView quantityTv;

  public final LocoTextView quantityValueTv;

  public final LocoTextView subscriptionItemOneTv;

  public final LocoTextView subscriptionItemTwoTv;

  public final LocoTextView subscriptionsTv;

  public final ConstraintLayout subscriptionsViewContainer;

  public final LocoTextView totalAmountTv;

  public final LocoTextView totalAmountValueTv;

  /**
   * Another Group; toggling its visibility changes every view it references, not the Group alone.
   */
  public final Group totalAmountViewsGroup;

  public final LocoTextView validityTv;

  public final LocoTextView validityValueTv;

  /**
   * Private, so bind is the only way to build an instance, and bind never calls it until all 23
   * child lookups have returned non-null.
   */
  private ItemOrderDetailBinding(LocoConstraintLayoutCard rootView, LocoTextView addOnsTv,
      LocoTextView addOnsValueTv, LocoTextView durationTv, LocoTextView durationValueTv,
      LocoTextView itemTv, LocoTextView itemValueTv, LocoTextView lineItemTitleTv,
      LinearLayoutCompat llLoader, LocoBrandColorTextView moreSubscriptionItemsTv,
      LocoTextView priceTv, LocoTextView priceValueTv, Group priceViewsGroup,
      LocoTextView quantityTv, LocoTextView quantityValueTv, LocoTextView subscriptionItemOneTv,
      LocoTextView subscriptionItemTwoTv, LocoTextView subscriptionsTv,
      ConstraintLayout subscriptionsViewContainer, LocoTextView totalAmountTv,
      LocoTextView totalAmountValueTv, Group totalAmountViewsGroup, LocoTextView validityTv,
      LocoTextView validityValueTv) {
    this.rootView = rootView;
    this.addOnsTv = addOnsTv;
    this.addOnsValueTv = addOnsValueTv;
    this.durationTv = durationTv;
    this.durationValueTv = durationValueTv;
    this.itemTv = itemTv;
    this.itemValueTv = itemValueTv;
    this.lineItemTitleTv = lineItemTitleTv;
    this.llLoader = llLoader;
    this.moreSubscriptionItemsTv = moreSubscriptionItemsTv;
    this.priceTv = priceTv;
    this.priceValueTv = priceValueTv;
    this.priceViewsGroup = priceViewsGroup;
    this.quantityTv = quantityTv;
    this.quantityValueTv = quantityValueTv;
    this.subscriptionItemOneTv = subscriptionItemOneTv;
    this.subscriptionItemTwoTv = subscriptionItemTwoTv;
    this.subscriptionsTv = subscriptionsTv;
    this.subscriptionsViewContainer = subscriptionsViewContainer;
    this.totalAmountTv = totalAmountTv;
    this.totalAmountValueTv = totalAmountValueTv;
    this.totalAmountViewsGroup = totalAmountViewsGroup;
    this.validityTv = validityTv;
    this.validityValueTv = validityValueTv;
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because inflating with true would
    // return the parent instead of the new root; the parent is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.item_order_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so a missing child throws while the root is already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ItemOrderDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it still names the view that was not
    // found, and the throw below reports it.
    int id;
    // Labeled block: each failed lookup breaks straight to the throw after the block, so the
    // return inside runs only when every child was found. Lookups run in a fixed order, so if
    // several views are missing only the first one is reported.
    missingId: {
      id = R.id.add_ons_tv;
      // findChildViewById searches the root's descendants and returns null when none has the id.
      // The result's type comes from the variable, so a view of another class under this id fails
      // with ClassCastException, not with the missing-id message.
      LocoTextView addOnsTv = ViewBindings.findChildViewById(rootView, id);
      if (addOnsTv == null) {
        break missingId;
      }

      id = R.id.add_ons_value_tv;
      LocoTextView addOnsValueTv = ViewBindings.findChildViewById(rootView, id);
      if (addOnsValueTv == null) {
        break missingId;
      }

      id = R.id.duration_tv;
      LocoTextView durationTv = ViewBindings.findChildViewById(rootView, id);
      if (durationTv == null) {
        break missingId;
      }

      id = R.id.duration_value_tv;
      LocoTextView durationValueTv = ViewBindings.findChildViewById(rootView, id);
      if (durationValueTv == null) {
        break missingId;
      }

      id = R.id.item_tv;
      LocoTextView itemTv = ViewBindings.findChildViewById(rootView, id);
      if (itemTv == null) {
        break missingId;
      }

      id = R.id.item_value_tv;
      LocoTextView itemValueTv = ViewBindings.findChildViewById(rootView, id);
      if (itemValueTv == null) {
        break missingId;
      }

      id = R.id.line_item_title_tv;
      LocoTextView lineItemTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (lineItemTitleTv == null) {
        break missingId;
      }

      id = R.id.ll_loader;
      LinearLayoutCompat llLoader = ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.more_subscription_items_tv;
      LocoBrandColorTextView moreSubscriptionItemsTv = ViewBindings.findChildViewById(rootView, id);
      if (moreSubscriptionItemsTv == null) {
        break missingId;
      }

      id = R.id.price_tv;
      LocoTextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.price_value_tv;
      LocoTextView priceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (priceValueTv == null) {
        break missingId;
      }

      // A Group is itself a View in the hierarchy, so it is found and null-checked like the text
      // views.
      id = R.id.price_views_group;
      Group priceViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (priceViewsGroup == null) {
        break missingId;
      }

      id = R.id.quantity_tv;
      LocoTextView quantityTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityTv == null) {
        break missingId;
      }

      id = R.id.quantity_value_tv;
      LocoTextView quantityValueTv = ViewBindings.findChildViewById(rootView, id);
      if (quantityValueTv == null) {
        break missingId;
      }

      id = R.id.subscription_item_one_tv;
      LocoTextView subscriptionItemOneTv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionItemOneTv == null) {
        break missingId;
      }

      id = R.id.subscription_item_two_tv;
      LocoTextView subscriptionItemTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionItemTwoTv == null) {
        break missingId;
      }

      id = R.id.subscriptions_tv;
      LocoTextView subscriptionsTv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsTv == null) {
        break missingId;
      }

      id = R.id.subscriptions_view_container;
      ConstraintLayout subscriptionsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsViewContainer == null) {
        break missingId;
      }

      id = R.id.total_amount_tv;
      LocoTextView totalAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountTv == null) {
        break missingId;
      }

      id = R.id.total_amount_value_tv;
      LocoTextView totalAmountValueTv = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountValueTv == null) {
        break missingId;
      }

      id = R.id.total_amount_views_group;
      Group totalAmountViewsGroup = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountViewsGroup == null) {
        break missingId;
      }

      id = R.id.validity_tv;
      LocoTextView validityTv = ViewBindings.findChildViewById(rootView, id);
      if (validityTv == null) {
        break missingId;
      }

      id = R.id.validity_value_tv;
      LocoTextView validityValueTv = ViewBindings.findChildViewById(rootView, id);
      if (validityValueTv == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeeded; a root that is not the card type
      // throws ClassCastException at this point.
      return new ItemOrderDetailBinding((LocoConstraintLayoutCard) rootView, addOnsTv,
          addOnsValueTv, durationTv, durationValueTv, itemTv, itemValueTv, lineItemTitleTv,
          llLoader, moreSubscriptionItemsTv, priceTv, priceValueTv, priceViewsGroup, quantityTv,
          quantityValueTv, subscriptionItemOneTv, subscriptionItemTwoTv, subscriptionsTv,
          subscriptionsViewContainer, totalAmountTv, totalAmountValueTv, totalAmountViewsGroup,
          validityTv, validityValueTv);
    }
    // getResourceName turns the int id into its full resource name, so if the price_tv lookup
    // failed the message ends with id/price_tv rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
