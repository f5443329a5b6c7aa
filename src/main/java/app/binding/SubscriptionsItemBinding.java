/*
 * Binds a subscriptions list item layout: a LocoConstraintLayoutCard root holding eleven required
 * child views, mostly text views in pairs such as deviceTv and deviceValueTv, plus a separator and
 * a status FrameLayout. inflate needs an explicit parent and attach flag and hands the inflated
 * root to bind. bind checks the eleven IDs in a fixed order and builds the binding only if all are
 * found. Otherwise it throws NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class SubscriptionsItemBinding {
  private final LocoConstraintLayoutCard rootView;

  public final LocoTextView deviceTv;

  public final LocoTextView deviceValueTv;

  public final LocoSeparator locoSeparator;

  public final LocoTextView remainingDaysTv;

  public final LocoTextView remainingDaysValueTv;

  /**
   * statusFl and statusTv are separate required views, so the layout must keep both IDs even if
   * one sits inside the other.
   */
  public final FrameLayout statusFl;

  public final LocoTextView statusTv;

  public final LocoTextView subscriptionExpiryTv;

  public final LocoTextView subscriptionExpiryValueTv;

  /**
   * Unlike its neighbours, this field has no Tv suffix. Its lookup uses
   * R.id.subscription_validity, so renaming the field alone does not change which view is found.
   */
  public final LocoTextView subscriptionValidity;

  public final LocoTextView subscriptionValidityValueTv;

  /**
   * The parameter order matches the order in which bind looks the views up. Nine of the eleven
   * views are LocoTextView, so swapping two of them still compiles but binds the wrong view.
   */
  private SubscriptionsItemBinding(LocoConstraintLayoutCard rootView,
      LocoTextView deviceTv, LocoTextView deviceValueTv, LocoSeparator locoSeparator,
      LocoTextView remainingDaysTv, LocoTextView remainingDaysValueTv, FrameLayout statusFl,
      LocoTextView statusTv, LocoTextView subscriptionExpiryTv, LocoTextView subscriptionExpiryValueTv,
      LocoTextView subscriptionValidity, LocoTextView subscriptionValidityValueTv) {
    this.rootView = rootView;
    this.deviceTv = deviceTv;
    this.deviceValueTv = deviceValueTv;
    this.locoSeparator = locoSeparator;
    this.remainingDaysTv = remainingDaysTv;
    this.remainingDaysValueTv = remainingDaysValueTv;
    this.statusFl = statusFl;
    this.statusTv = statusTv;
    this.subscriptionExpiryTv = subscriptionExpiryTv;
    this.subscriptionExpiryValueTv = subscriptionExpiryValueTv;
    this.subscriptionValidity = subscriptionValidity;
    this.subscriptionValidityValueTv = subscriptionValidityValueTv;
  }

  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  public static SubscriptionsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned View is the card itself. With true, inflate would
    // return parent, and the cast in bind would then fail.
    View root = inflater.inflate(R.layout.item_subscriptions_list, parent, false);
    // parent is used only here, so it may be null when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup sequence decides which ID is reported when several are absent: only the first
   * missing one in this order is named.
   */
  public static SubscriptionsItemBinding bind(View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so when the block is left it names the view that was
      // being checked.
      id = R.id.device_tv;
      LocoTextView deviceTv = ViewBindings.findChildViewById(rootView, R.id.device_tv);
      if (deviceTv == null) {
        break missingId;
      }

      id = R.id.device_value_tv;
      LocoTextView deviceValueTv = ViewBindings.findChildViewById(rootView, R.id.device_value_tv);
      if (deviceValueTv == null) {
        break missingId;
      }

      id = R.id.loco_separator;
      LocoSeparator locoSeparator = ViewBindings.findChildViewById(rootView, R.id.loco_separator);
      if (locoSeparator == null) {
        break missingId;
      }

      id = R.id.remaining_days_tv;
      LocoTextView remainingDaysTv = ViewBindings.findChildViewById(rootView, R.id.remaining_days_tv);
      if (remainingDaysTv == null) {
        break missingId;
      }

      id = R.id.remaining_days_value_tv;
      LocoTextView remainingDaysValueTv = ViewBindings.findChildViewById(rootView, R.id.remaining_days_value_tv);
      if (remainingDaysValueTv == null) {
        break missingId;
      }

      id = R.id.status_fl;
      FrameLayout statusFl = ViewBindings.findChildViewById(rootView, R.id.status_fl);
      if (statusFl == null) {
        break missingId;
      }

      id = R.id.status_tv;
      LocoTextView statusTv = ViewBindings.findChildViewById(rootView, R.id.status_tv);
      if (statusTv == null) {
        break missingId;
      }

      id = R.id.subscription_expiry_tv;
      LocoTextView subscriptionExpiryTv = ViewBindings.findChildViewById(rootView, R.id.subscription_expiry_tv);
      if (subscriptionExpiryTv == null) {
        break missingId;
      }

      id = R.id.subscription_expiry_value_tv;
      LocoTextView subscriptionExpiryValueTv = ViewBindings.findChildViewById(rootView, R.id.subscription_expiry_value_tv);
      if (subscriptionExpiryValueTv == null) {
        break missingId;
      }

      id = R.id.subscription_validity;
      LocoTextView subscriptionValidity = ViewBindings.findChildViewById(rootView, R.id.subscription_validity);
      if (subscriptionValidity == null) {
        break missingId;
      }

      id = R.id.subscription_validity_value_tv;
      LocoTextView subscriptionValidityValueTv = ViewBindings.findChildViewById(rootView, R.id.subscription_validity_value_tv);
      if (subscriptionValidityValueTv == null) {
        break missingId;
      }

      // The root cast comes last, so a wrong root type surfaces only after all eleven children
      // have been found.
      return new SubscriptionsItemBinding((LocoConstraintLayoutCard) rootView, deviceTv,
          deviceValueTv, locoSeparator, remainingDaysTv, remainingDaysValueTv, statusFl, statusTv,
          subscriptionExpiryTv, subscriptionExpiryValueTv, subscriptionValidity,
          subscriptionValidityValueTv);
    }
    // For example, if device_tv and device_value_tv resolve but loco_separator does not, the break
    // leaves id as R.id.loco_separator, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
