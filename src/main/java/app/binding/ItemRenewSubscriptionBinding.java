/*
 * Holds typed references to a subscription renewal row under a LocoConstraintLayout root: a
 * checkbox, a subscription id, a vehicle number, an expiry label and value, a flexbox and a
 * separator. inflate loads R.layout.item_renew_subscription and passes the root to bind. bind
 * casts the root, then finds seven children by id in alphabetical order of their ids and builds
 * the binding. In five pairs of fields, both fields point at the same view object, so either name
 * can be used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCheckBox;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoConstraintLayout;

public final class ItemRenewSubscriptionBinding {
  @NonNull
  private final LocoConstraintLayout rootView;

  /**
   * The root itself, also returned by getRoot.
   */
  @NonNull
  public final LocoConstraintLayout container;

  @NonNull
  public final LocoTextView expiryDateText;

  /** The same view under its id's name. */
  public final LocoTextView expiryDateTv;

  @NonNull
  public final LocoTextView expiryDateValueText;

  /** The same view under its id's name. */
  public final LocoTextView expiryDateValueTv;

  @NonNull
  public final FlexboxLayout flexBox;

  @NonNull
  public final LocoSeparator separator;

  /** The same view under its id's name. */
  public final LocoSeparator locoSeparator;

  /**
   * The only checkbox bound here; this class neither reads nor sets its checked state.
   */
  @NonNull
  public final LocoCheckBox subscriptionCheckBox;

  @NonNull
  public final LocoTextView subscriptionIdText;

  /** The same view under its id's name. */
  public final LocoTextView subscriptionIdTv;

  @NonNull
  public final LocoTextView vehicleNumberText;

  /** The same view under its id's name. */
  public final LocoTextView vehicleNumberTv;

  /**
   * Called only from bind, which has already rejected every null; the constructor itself does no
   * checks.
   */
  private ItemRenewSubscriptionBinding(@NonNull LocoConstraintLayout rootView,
      @NonNull LocoConstraintLayout container, @NonNull LocoTextView expiryDateText,
      @NonNull LocoTextView expiryDateValueText, @NonNull FlexboxLayout flexBox,
      @NonNull LocoSeparator separator, @NonNull LocoCheckBox subscriptionCheckBox,
      @NonNull LocoTextView subscriptionIdText, @NonNull LocoTextView vehicleNumberText) {
    this.rootView = rootView;
    this.container = container;
    this.expiryDateText = expiryDateText;
    this.expiryDateTv = expiryDateText;
    this.expiryDateValueText = expiryDateValueText;
    this.expiryDateValueTv = expiryDateValueText;
    this.flexBox = flexBox;
    this.separator = separator;
    this.locoSeparator = separator;
    this.subscriptionCheckBox = subscriptionCheckBox;
    this.subscriptionIdText = subscriptionIdText;
    this.subscriptionIdTv = subscriptionIdText;
    this.vehicleNumberText = vehicleNumberText;
    this.vehicleNumberTv = vehicleNumberText;
  }

  @NonNull
  public LocoConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRenewSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still taking layout parameters from parent;
    // addView below attaches the view only on request.
    View root = inflater.inflate(R.layout.item_renew_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRenewSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LocoConstraintLayout throws
      // ClassCastException before any child is checked.
      LocoConstraintLayout container = (LocoConstraintLayout) rootView;

      id = R.id.expiry_date_tv;
      LocoTextView expiryDateText = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateText == null) {
        break missingId;
      }

      id = R.id.expiry_date_value_tv;
      LocoTextView expiryDateValueText = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateValueText == null) {
        break missingId;
      }

      id = R.id.flex_box;
      FlexboxLayout flexBox = ViewBindings.findChildViewById(rootView, id);
      if (flexBox == null) {
        break missingId;
      }

      id = R.id.loco_separator;
      LocoSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subscription_checkbox;
      LocoCheckBox subscriptionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCheckBox == null) {
        break missingId;
      }

      id = R.id.subscription_id_tv;
      LocoTextView subscriptionIdText = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionIdText == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      LocoTextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      return new ItemRenewSubscriptionBinding((LocoConstraintLayout) rootView, container,
          expiryDateText, expiryDateValueText, flexBox, separator, subscriptionCheckBox,
          subscriptionIdText, vehicleNumberText);
    }
    // Because lookups follow the order above, a row missing both flex_box and vehicle_number_tv
    // reports only flex_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
