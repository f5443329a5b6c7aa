/*
 * Inflates or wraps the single-vehicle renewal screen and binds eleven views: a fragment
 * container, a constraint Group, a shimmer placeholder, a road image, a grey background view and
 * six text views. bind checks every id in a fixed order and throws naming the first missing one,
 * so a returned binding has all fields set.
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
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixlevio.R;

public final class RenewSingleVehicleBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView frame;

  /**
   * A ConstraintLayout Group has no children of its own and instead references view ids, so
   * setting its visibility toggles all referenced views together.
   */
  @NonNull
  public final Group groupDetails;

  @NonNull
  public final ImageView roadImageView;

  @NonNull
  public final ShimmerFrameLayout shimmerDetails;

  @NonNull
  public final TextView didYouKnowTv;

  @NonNull
  public final TextView distanceTv;

  @NonNull
  public final TextView sinceDateTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView travelledDetailTv;

  @NonNull
  public final TextView vehicleNoTv;

  /**
   * Typed as a plain View, so bind accepts any view class under view_grey_bg.
   */
  @NonNull
  public final View greyBgView;

  private RenewSingleVehicleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView frame, @NonNull Group groupDetails,
      @NonNull ImageView roadImageView, @NonNull ShimmerFrameLayout shimmerDetails,
      @NonNull TextView didYouKnowTv, @NonNull TextView distanceTv, @NonNull TextView sinceDateTv,
      @NonNull TextView titleTv, @NonNull TextView travelledDetailTv, @NonNull TextView vehicleNoTv,
      @NonNull View greyBgView) {
    this.rootView = rootView;
    this.frame = frame;
    this.groupDetails = groupDetails;
    this.roadImageView = roadImageView;
    this.shimmerDetails = shimmerDetails;
    this.didYouKnowTv = didYouKnowTv;
    this.distanceTv = distanceTv;
    this.sinceDateTv = sinceDateTv;
    this.titleTv = titleTv;
    this.travelledDetailTv = travelledDetailTv;
    this.vehicleNoTv = vehicleNoTv;
    this.greyBgView = greyBgView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RenewSingleVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RenewSingleVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the ConstraintLayout root. Attaching follows
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_renew_single_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RenewSingleVehicleBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.frame;
      FragmentContainerView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.group_details;
      // findChildViewById returns the Group like any child view, since a Group is itself a View in
      // the hierarchy.
      Group groupDetails = ViewBindings.findChildViewById(rootView, id);
      if (groupDetails == null) {
        break missingId;
      }

      id = R.id.iv_road;
      ImageView roadImageView = ViewBindings.findChildViewById(rootView, id);
      if (roadImageView == null) {
        break missingId;
      }

      id = R.id.shimmer_details;
      // ShimmerFrameLayout comes from the Facebook Shimmer library; only its presence and type are
      // checked here.
      ShimmerFrameLayout shimmerDetails = ViewBindings.findChildViewById(rootView, id);
      if (shimmerDetails == null) {
        break missingId;
      }

      id = R.id.tv_did_you_know;
      TextView didYouKnowTv = ViewBindings.findChildViewById(rootView, id);
      if (didYouKnowTv == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView distanceTv = ViewBindings.findChildViewById(rootView, id);
      if (distanceTv == null) {
        break missingId;
      }

      id = R.id.tv_since_date;
      TextView sinceDateTv = ViewBindings.findChildViewById(rootView, id);
      if (sinceDateTv == null) {
        break missingId;
      }

      // Ids and fields differ in word order; for example, tv_title fills titleTv and tv_veh_no
      // fills vehicleNoTv. Error messages use the id names.
      id = R.id.tv_title;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_travelled_detail;
      TextView travelledDetailTv = ViewBindings.findChildViewById(rootView, id);
      if (travelledDetailTv == null) {
        break missingId;
      }

      id = R.id.tv_veh_no;
      TextView vehicleNoTv = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNoTv == null) {
        break missingId;
      }

      id = R.id.view_grey_bg;
      View greyBgView = ViewBindings.findChildViewById(rootView, id);
      if (greyBgView == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups, so a wrong root type is reported
      // after a complete layout check.
      return new RenewSingleVehicleBinding((ConstraintLayout) rootView, frame, groupDetails,
          roadImageView, shimmerDetails, didYouKnowTv, distanceTv, sinceDateTv, titleTv,
          travelledDetailTv, vehicleNoTv, greyBgView);
    }
    // For example, if tv_since_date is missing, the break leaves id at that resource and the
    // message ends with its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
