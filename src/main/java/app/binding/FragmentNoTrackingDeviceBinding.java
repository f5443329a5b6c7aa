/*
 * Holds typed references to the three required children of the no-tracking-device screen layout.
 * inflate builds the tree from the layout resource and passes its root to bind. bind looks up the
 * GPS benefit container, the loading shimmer container and the banner image in that order. If any
 * is absent, it throws a NullPointerException whose message carries the missing resource's name;
 * otherwise it wraps the root, which must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class FragmentNoTrackingDeviceBinding {
  private final ConstraintLayout rootView;

  public final LinearLayoutCompat gpsBenefitLl;

  public final LinearLayoutCompat loadingShimmerLl;

  public final AppCompatImageView noGpsBannerIv;

  private FragmentNoTrackingDeviceBinding(ConstraintLayout rootView,
      LinearLayoutCompat gpsBenefitLl, LinearLayoutCompat loadingShimmerLl,
      AppCompatImageView noGpsBannerIv) {
    this.rootView = rootView;
    this.gpsBenefitLl = gpsBenefitLl;
    this.loadingShimmerLl = loadingShimmerLl;
    this.noGpsBannerIv = noGpsBannerIv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentNoTrackingDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view manually keeps the layout's own root as the value
    // passed to bind. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_no_tracking_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentNoTrackingDeviceBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so after a break it names the view that failed. If only
    // no_gps_banner_iv is missing, the two containers are found and the message names that id.
    missingId: {
      id = R.id.gps_benefit_ll;
      LinearLayoutCompat gpsBenefitLl = ViewBindings.findChildViewById(rootView, id);
      if (gpsBenefitLl == null) {
        break missingId;
      }

      id = R.id.loading_shimmer_ll;
      LinearLayoutCompat loadingShimmerLl = ViewBindings.findChildViewById(rootView, id);
      if (loadingShimmerLl == null) {
        break missingId;
      }

      id = R.id.no_gps_banner_iv;
      AppCompatImageView noGpsBannerIv = ViewBindings.findChildViewById(rootView, id);
      if (noGpsBannerIv == null) {
        break missingId;
      }

      return new FragmentNoTrackingDeviceBinding((ConstraintLayout) rootView, gpsBenefitLl,
          loadingShimmerLl, noGpsBannerIv);
    }
    // Reached only through a break, so id always holds the resource of the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
