/*
 * Binds the views of the multiple-subscription-selected layout that show expired and expiring
 * amounts: two groups, two separators, two amount texts and two labels. inflate creates the layout
 * and passes its root to bind. bind looks up each of the eight views by id in a fixed order and
 * throws at the first one that is absent. The constructor then stores the views, and it stores
 * each label under two field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ExpiryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group expiredViewGroup;

  @NonNull
  public final Group expiringViewGroup;

  @NonNull
  public final LocoSeparator expiredSeparator;

  @NonNull
  public final LocoSeparator expiringSeparator;

  @NonNull
  public final LocoTextView expiredAmountTv;

  @NonNull
  public final LocoTextView expiringAmountTv;

  @NonNull
  public final LocoTextView expiredLabelTv;

  /** The same view under its id's name. */
  public final LocoTextView tvLabelExpired;

  @NonNull
  public final LocoTextView expiringLabelTv;

  /** The same view under its id's name. */
  public final LocoTextView tvLabelExpiring;

  private ExpiryBinding(@NonNull ConstraintLayout rootView, @NonNull Group expiredViewGroup,
      @NonNull Group expiringViewGroup, @NonNull LocoSeparator expiredSeparator,
      @NonNull LocoSeparator expiringSeparator, @NonNull LocoTextView expiredAmountTv,
      @NonNull LocoTextView expiringAmountTv, @NonNull LocoTextView expiredLabelTv,
      @NonNull LocoTextView expiringLabelTv) {
    this.rootView = rootView;
    this.expiredViewGroup = expiredViewGroup;
    this.expiringViewGroup = expiringViewGroup;
    this.expiredSeparator = expiredSeparator;
    this.expiringSeparator = expiringSeparator;
    this.expiredAmountTv = expiredAmountTv;
    this.expiringAmountTv = expiringAmountTv;
    this.expiredLabelTv = expiredLabelTv;
    // Both label field names point to one object, so text set through either name changes the same
    // view. The expiring label below follows the same rule.
    this.tvLabelExpired = expiredLabelTv;
    this.expiringLabelTv = expiringLabelTv;
    this.tvLabelExpiring = expiringLabelTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpiryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The resource inflated here is the multiple-subscription-selected layout, and bind requires
    // every id below to be present in it.
    View root = inflater.inflate(R.layout.layout_multiple_subscription_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpiryBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as groups, then separators, then amounts, then labels. A layout lacking both
    // tv_expired_amount and tv_label_expiring reports only tv_expired_amount, because that lookup
    // comes first and breaks at once.
    missingId: {
      id = R.id.expired_view_group;
      // The two Group views are ConstraintLayout helpers that control the visibility of the views
      // they reference. Here they are only found and stored.
      Group expiredViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (expiredViewGroup == null) {
        break missingId;
      }

      id = R.id.expiring_view_group;
      Group expiringViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (expiringViewGroup == null) {
        break missingId;
      }

      id = R.id.separator_expired;
      LocoSeparator expiredSeparator = ViewBindings.findChildViewById(rootView, id);
      if (expiredSeparator == null) {
        break missingId;
      }

      id = R.id.separator_expiring;
      LocoSeparator expiringSeparator = ViewBindings.findChildViewById(rootView, id);
      if (expiringSeparator == null) {
        break missingId;
      }

      id = R.id.tv_expired_amount;
      LocoTextView expiredAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredAmountTv == null) {
        break missingId;
      }

      id = R.id.tv_expiring_amount;
      LocoTextView expiringAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (expiringAmountTv == null) {
        break missingId;
      }

      id = R.id.tv_label_expired;
      LocoTextView expiredLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (expiredLabelTv == null) {
        break missingId;
      }

      id = R.id.tv_label_expiring;
      LocoTextView expiringLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (expiringLabelTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed. A root of
      // another type passes every lookup and then fails here with ClassCastException.
      return new ExpiryBinding((ConstraintLayout) rootView, expiredViewGroup, expiringViewGroup,
          expiredSeparator, expiringSeparator, expiredAmountTv, expiringAmountTv, expiredLabelTv,
          expiringLabelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
