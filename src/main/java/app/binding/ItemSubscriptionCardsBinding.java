/*
 * Holds typed references to a subscription card in a ConstraintLayout root: a title, a detail
 * title and detail text, an entity count title and count, and an options menu button. inflate
 * loads R.layout.item_subscription_cards and calls bind. bind finds the six children by id, stops
 * at the first one missing and throws with that id's resource name. Four of the text views are
 * also exposed under second field names ending in Tv that hold the same objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class ItemSubscriptionCardsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView entityCountTitleText;

  /** The same view under its id's name. */
  public final AppCompatTextView entityCountTitleTv;

  @NonNull
  public final AppCompatTextView entityCountText;

  /** The same view under its id's name. */
  public final AppCompatTextView entityCountTv;

  /**
   * Found under R.id.subscription_option_menu_button; no click handling is attached here.
   */
  @NonNull
  public final AppCompatImageButton optionMenuButton;

  /**
   * Unlike the other text fields, it has no second name.
   */
  @NonNull
  public final AppCompatTextView subscriptionTitleText;

  @NonNull
  public final AppCompatTextView subscriptionsDetailTitleText;

  /** The same view under its id's name. */
  public final AppCompatTextView subscriptionsDetailTitleTv;

  @NonNull
  public final AppCompatTextView subscriptionsDetailText;

  /** The same view under its id's name. */
  public final AppCompatTextView subscriptionsDetailTv;

  /**
   * Reached only from bind; each second-name field is assigned the same argument as its partner.
   */
  private ItemSubscriptionCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView entityCountTitleText,
      @NonNull AppCompatTextView entityCountText,
      @NonNull AppCompatImageButton optionMenuButton,
      @NonNull AppCompatTextView subscriptionTitleText,
      @NonNull AppCompatTextView subscriptionsDetailTitleText,
      @NonNull AppCompatTextView subscriptionsDetailText) {
    this.rootView = rootView;
    this.entityCountTitleText = entityCountTitleText;
    this.entityCountTitleTv = entityCountTitleText;
    this.entityCountText = entityCountText;
    this.entityCountTv = entityCountText;
    this.optionMenuButton = optionMenuButton;
    this.subscriptionTitleText = subscriptionTitleText;
    this.subscriptionsDetailTitleText = subscriptionsDetailTitleText;
    this.subscriptionsDetailTitleTv = subscriptionsDetailTitleText;
    this.subscriptionsDetailText = subscriptionsDetailText;
    this.subscriptionsDetailTv = subscriptionsDetailText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscriptionCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent but not attached, so it gets the parent's layout parameters; addView
    // below attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_subscription_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubscriptionCardsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.entity_count_title_tv;
      AppCompatTextView entityCountTitleText = ViewBindings.findChildViewById(rootView, id);
      if (entityCountTitleText == null) {
        break missingId;
      }

      id = R.id.entity_count_tv;
      AppCompatTextView entityCountText = ViewBindings.findChildViewById(rootView, id);
      if (entityCountText == null) {
        break missingId;
      }

      // The field name optionMenuButton does not match this id, so search for the id when tracing
      // the button in the layout.
      id = R.id.subscription_option_menu_button;
      AppCompatImageButton optionMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (optionMenuButton == null) {
        break missingId;
      }

      id = R.id.subscription_title_tv;
      AppCompatTextView subscriptionTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitleText == null) {
        break missingId;
      }

      id = R.id.subscriptions_detail_title_tv;
      AppCompatTextView subscriptionsDetailTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsDetailTitleText == null) {
        break missingId;
      }

      id = R.id.subscriptions_detail_tv;
      AppCompatTextView subscriptionsDetailText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsDetailText == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups; a root that is not a ConstraintLayout
      // then throws ClassCastException rather than the missing-view error.
      return new ItemSubscriptionCardsBinding((ConstraintLayout) rootView, entityCountTitleText,
          entityCountText, optionMenuButton, subscriptionTitleText, subscriptionsDetailTitleText,
          subscriptionsDetailText);
    }
    // For example, a card lacking entity_count_tv reports that id even if later views are also
    // missing, because the block breaks at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
