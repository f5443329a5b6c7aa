/*
 * Wraps a banner layout made of a warning icon, a renew button and two text lines, either by
 * inflating that layout or by binding an existing view of it. Both inflate overloads end in bind,
 * so the same ordered lookup and missing-view exception apply whichever entry point is used. The
 * root must be a ConstraintLayout.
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
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ExpireSubscriptionBannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoImageView ivWarning;

  @NonNull
  public final LocoTertiaryButton renewButton;

  @NonNull
  public final LocoTextView tvBannerHeader;

  @NonNull
  public final LocoTextView tvBannerSubHeader;

  private ExpireSubscriptionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoImageView ivWarning, @NonNull LocoTertiaryButton renewButton,
      @NonNull LocoTextView tvBannerHeader, @NonNull LocoTextView tvBannerSubHeader) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.renewButton = renewButton;
    this.tvBannerHeader = tvBannerHeader;
    this.tvBannerSubHeader = tvBannerSubHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpireSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root gets no layout params from a container
    // and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpireSubscriptionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because it would then return the parent instead of the
    // layout's root and bind would search the wrong view. The parent is still passed so that the
    // root receives layout params matching it.
    View root = inflater.inflate(R.layout.layout_expire_subscription_banner, parent, false);
    if (attachToParent) {
      // parent is dereferenced here, so a caller asking to attach must supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpireSubscriptionBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_warning;
      LocoImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.renew_button;
      LocoTertiaryButton renewButton = ViewBindings.findChildViewById(rootView, id);
      if (renewButton == null) {
        break missingId;
      }

      id = R.id.tv_banner_header;
      LocoTextView tvBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerHeader == null) {
        break missingId;
      }

      id = R.id.tv_banner_sub_header;
      LocoTextView tvBannerSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerSubHeader == null) {
        break missingId;
      }

      return new ExpireSubscriptionBannerBinding((ConstraintLayout) rootView, ivWarning,
          renewButton, tvBannerHeader, tvBannerSubHeader);
    }
    // id names the lookup that failed; for example, if tv_banner_header is absent, the message
    // names that entry and tv_banner_sub_header is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
