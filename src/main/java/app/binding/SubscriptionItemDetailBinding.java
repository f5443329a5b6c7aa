/*
 * Binds the renew-subscription item detail dialog layout to six LocoTextView fields. inflate
 * creates the view tree detached, adds it to the parent if asked, and passes the root to bind.
 * bind looks up each id in order and returns a binding only when all six are present. Otherwise it
 * throws, naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class SubscriptionItemDetailBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView addOnsTv;

  @NonNull
  public final LocoTextView basePriceTv;

  @NonNull
  public final LocoTextView basePriceValueTv;

  @NonNull
  public final LocoTextView durationTv;

  @NonNull
  public final LocoTextView durationValueTv;

  @NonNull
  public final LocoTextView titleTv;

  private SubscriptionItemDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView addOnsTv, @NonNull LocoTextView basePriceTv,
      @NonNull LocoTextView basePriceValueTv, @NonNull LocoTextView durationTv,
      @NonNull LocoTextView durationValueTv, @NonNull LocoTextView titleTv) {
    this.rootView = rootView;
    this.addOnsTv = addOnsTv;
    this.basePriceTv = basePriceTv;
    this.basePriceValueTv = basePriceValueTv;
    this.durationTv = durationTv;
    this.durationValueTv = durationValueTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent with attach set to false, so no container is touched and
    // the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params and does not attach the view; addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.dialog_renew_subscription_item_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemDetailBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.add_ons_tv;
      LocoTextView addOnsTv = ViewBindings.findChildViewById(rootView, id);
      if (addOnsTv == null) {
        break missingId;
      }

      id = R.id.base_price_tv;
      LocoTextView basePriceTv = ViewBindings.findChildViewById(rootView, id);
      if (basePriceTv == null) {
        break missingId;
      }

      id = R.id.base_price_value_tv;
      LocoTextView basePriceValueTv = ViewBindings.findChildViewById(rootView, id);
      if (basePriceValueTv == null) {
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

      // AddAttachmentBinding also looks up title_tv. Each binding searches only beneath its own
      // root, so the shared id never reaches across layouts.
      id = R.id.title_tv;
      LocoTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // Reached only when none of the six lookups broke out. The ConstraintLayout cast throws if
      // the dialog's root is another type.
      return new SubscriptionItemDetailBinding((ConstraintLayout) rootView, addOnsTv, basePriceTv,
          basePriceValueTv, durationTv, durationValueTv, titleTv);
    }
    // If add_ons_tv through duration_tv are found but duration_value_tv is not, id holds
    // R.id.duration_value_tv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
