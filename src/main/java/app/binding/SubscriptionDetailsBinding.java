/*
 * Holds twelve text views of a single-subscription panel, arranged as six value-and-label pairs
 * for created-at, last-update, remaining-days, code, expiry and validity. inflate loads
 * layout_single_subscription_selected. bind looks each view up by its tv_-prefixed id, value
 * before label, and fails on the first absent one. The ConstraintLayout root is kept private and
 * exposed only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionDetailsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names drop the tv_ prefix of their ids and add a Tv suffix; e.g. createdAtTv comes from
   * tv_created_at and createdAtLabelTv from tv_created_at_label.
   */
  @NonNull
  public final LocoTextView createdAtTv;

  @NonNull
  public final LocoTextView createdAtLabelTv;

  @NonNull
  public final LocoTextView lastUpdateAtTv;

  @NonNull
  public final LocoTextView lastUpdateAtLabelTv;

  @NonNull
  public final LocoTextView remainingDaysTv;

  @NonNull
  public final LocoTextView remainingDaysLabelTv;

  @NonNull
  public final LocoTextView subsCodeTv;

  @NonNull
  public final LocoTextView subsCodeLabelTv;

  @NonNull
  public final LocoTextView subsExpireTv;

  @NonNull
  public final LocoTextView subsExpireLabelTv;

  @NonNull
  public final LocoTextView subsValidityTv;

  @NonNull
  public final LocoTextView subsValidityLabelTv;

  private SubscriptionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView createdAtTv, @NonNull LocoTextView createdAtLabelTv,
      @NonNull LocoTextView lastUpdateAtTv, @NonNull LocoTextView lastUpdateAtLabelTv,
      @NonNull LocoTextView remainingDaysTv, @NonNull LocoTextView remainingDaysLabelTv,
      @NonNull LocoTextView subsCodeTv, @NonNull LocoTextView subsCodeLabelTv,
      @NonNull LocoTextView subsExpireTv, @NonNull LocoTextView subsExpireLabelTv,
      @NonNull LocoTextView subsValidityTv, @NonNull LocoTextView subsValidityLabelTv) {
    this.rootView = rootView;
    this.createdAtTv = createdAtTv;
    this.createdAtLabelTv = createdAtLabelTv;
    this.lastUpdateAtTv = lastUpdateAtTv;
    this.lastUpdateAtLabelTv = lastUpdateAtLabelTv;
    this.remainingDaysTv = remainingDaysTv;
    this.remainingDaysLabelTv = remainingDaysLabelTv;
    this.subsCodeTv = subsCodeTv;
    this.subsCodeLabelTv = subsCodeLabelTv;
    this.subsExpireTv = subsExpireTv;
    this.subsExpireLabelTv = subsExpireLabelTv;
    this.subsValidityTv = subsValidityTv;
    this.subsValidityLabelTv = subsValidityLabelTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the panel is inflated detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params can be derived. attachToRoot false keeps the inflater
    // from adding the root; addView below does that instead when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_single_subscription_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionDetailsBinding bind(@NonNull View rootView) {
    // Stops at the first missing child and reports its resource name.
    int id;
    // Every child here is a LocoTextView. A view present under one of these ids but of another
    // class fails with ClassCastException at its cast, not with the missing-view exception.
    missingId: {
      id = R.id.tv_created_at;
      LocoTextView createdAtTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (createdAtTv == null) {
        break missingId;
      }

      // Each label lookup follows its value lookup, so a panel lacking both tv_created_at and its
      // label reports tv_created_at.
      id = R.id.tv_created_at_label;
      LocoTextView createdAtLabelTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (createdAtLabelTv == null) {
        break missingId;
      }

      id = R.id.tv_last_update_at;
      LocoTextView lastUpdateAtTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateAtTv == null) {
        break missingId;
      }

      id = R.id.tv_last_update_at_label;
      LocoTextView lastUpdateAtLabelTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateAtLabelTv == null) {
        break missingId;
      }

      id = R.id.tv_remaining_days;
      LocoTextView remainingDaysTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingDaysTv == null) {
        break missingId;
      }

      id = R.id.tv_remaining_days_label;
      LocoTextView remainingDaysLabelTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingDaysLabelTv == null) {
        break missingId;
      }

      id = R.id.tv_subs_code;
      LocoTextView subsCodeTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (subsCodeTv == null) {
        break missingId;
      }

      id = R.id.tv_subs_code_label;
      LocoTextView subsCodeLabelTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (subsCodeLabelTv == null) {
        break missingId;
      }

      id = R.id.tv_subs_expire;
      LocoTextView subsExpireTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (subsExpireTv == null) {
        break missingId;
      }

      id = R.id.tv_subs_expire_label;
      LocoTextView subsExpireLabelTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (subsExpireLabelTv == null) {
        break missingId;
      }

      // The validity pair is checked last, so it is reported only when all ten earlier views were
      // found.
      id = R.id.tv_subs_validity;
      LocoTextView subsValidityTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (subsValidityTv == null) {
        break missingId;
      }

      id = R.id.tv_subs_validity_label;
      LocoTextView subsValidityLabelTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (subsValidityLabelTv == null) {
        break missingId;
      }

      // Reached only with all twelve views non-null; the root cast to ConstraintLayout can still
      // throw ClassCastException at this point.
      return new SubscriptionDetailsBinding((ConstraintLayout) rootView, createdAtTv, createdAtLabelTv,
          lastUpdateAtTv, lastUpdateAtLabelTv, remainingDaysTv, remainingDaysLabelTv, subsCodeTv,
          subsCodeLabelTv, subsExpireTv, subsExpireLabelTv, subsValidityTv, subsValidityLabelTv);
    }
    // Builds the message from id's resource name, for example the qualified name of
    // tv_subs_expire_label when that label is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
