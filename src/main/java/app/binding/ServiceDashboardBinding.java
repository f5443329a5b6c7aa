/*
 * Typed view holder for the dialog_service_dashboard layout, with eleven child views and no nested
 * bindings. inflate creates the tree and passes it to bind. bind looks up every child by id in
 * field order, then casts the root to ConstraintLayout and builds the instance. The first lookup
 * that returns null ends binding with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class ServiceDashboardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoBrandColorTextView actionButton1;

  @NonNull
  public final LocoBrandColorTextView actionButton2;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final LocoImageView logo;

  @NonNull
  public final TextView poweredBy;

  @NonNull
  public final LocoBrandColorTextView reqStatus;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final TextView subTitle1;

  @NonNull
  public final TextView subTitle2;

  @NonNull
  public final TextView title;

  private ServiceDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoBrandColorTextView actionButton1,
      @NonNull LocoBrandColorTextView actionButton2, @NonNull View divider,
      @NonNull ImageView closeImage, @NonNull LocoImageView logo, @NonNull TextView poweredBy,
      @NonNull LocoBrandColorTextView reqStatus, @NonNull ImageView serviceImage,
      @NonNull TextView subTitle1, @NonNull TextView subTitle2, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton1 = actionButton1;
    this.actionButton2 = actionButton2;
    this.divider = divider;
    this.closeImage = closeImage;
    this.logo = logo;
    this.poweredBy = poweredBy;
    this.reqStatus = reqStatus;
    this.serviceImage = serviceImage;
    this.subTitle1 = subTitle1;
    this.subTitle2 = subTitle2;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false yields a tree not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_service_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. Example: if only sub_title_2 is absent, the first nine lookups
    // succeed, id is left as R.id.sub_title_2, and title is never looked up.
    missingId: {
      id = R.id.action_1;
      LocoBrandColorTextView actionButton1 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton1 == null) {
        break missingId;
      }

      id = R.id.action_2;
      LocoBrandColorTextView actionButton2 = ViewBindings.findChildViewById(rootView, id);
      if (actionButton2 == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.logo;
      LocoImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.powered_by;
      TextView poweredBy = ViewBindings.findChildViewById(rootView, id);
      if (poweredBy == null) {
        break missingId;
      }

      id = R.id.req_status;
      LocoBrandColorTextView reqStatus = ViewBindings.findChildViewById(rootView, id);
      if (reqStatus == null) {
        break missingId;
      }

      id = R.id.service_image;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.sub_title_1;
      TextView subTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle1 == null) {
        break missingId;
      }

      id = R.id.sub_title_2;
      TextView subTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (subTitle2 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed, so a wrong root type throws
      // ClassCastException only when every child is present.
      return new ServiceDashboardBinding((ConstraintLayout) rootView, actionButton1, actionButton2,
          divider, closeImage, logo, poweredBy, reqStatus, serviceImage, subTitle1, subTitle2,
          title);
    }
    // The message carries the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
