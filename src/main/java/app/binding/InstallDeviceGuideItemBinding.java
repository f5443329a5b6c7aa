/*
 * Binds one step of the device installation guide: a LinearLayoutCompat root with a heading,
 * sub-heading, step image and a container for bullet points. Only the three-argument inflate
 * exists; it feeds bind, which checks the four ids in order and throws naming the first one
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class InstallDeviceGuideItemBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat bulletPointsLl;

  @NonNull
  public final LocoTextView headingTv;

  @NonNull
  public final LocoImageView installStepIv;

  @NonNull
  public final LocoTextView subHeadingTv;

  private InstallDeviceGuideItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat bulletPointsLl, @NonNull LocoTextView headingTv,
      @NonNull LocoImageView installStepIv, @NonNull LocoTextView subHeadingTv) {
    this.rootView = rootView;
    this.bulletPointsLl = bulletPointsLl;
    this.headingTv = headingTv;
    this.installStepIv = installStepIv;
    this.subHeadingTv = subHeadingTv;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallDeviceGuideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so the call returns the layout root that
    // bind expects rather than the parent.
    View root = inflater.inflate(R.layout.item_install_device_guide, parent, false);
    // addView is called on parent directly, so true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallDeviceGuideItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order sets which id is reported: with both heading_tv and install_step_iv absent, the
      // message names heading_tv.
      id = R.id.bullet_points_ll;
      LinearLayoutCompat bulletPointsLl = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (bulletPointsLl == null) {
        break missingId;
      }

      id = R.id.heading_tv;
      LocoTextView headingTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.install_step_iv;
      LocoImageView installStepIv = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (installStepIv == null) {
        break missingId;
      }

      id = R.id.sub_heading_tv;
      LocoTextView subHeadingTv = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (subHeadingTv == null) {
        break missingId;
      }

      // The root must itself be a LinearLayoutCompat, or this cast throws after all four lookups
      // have passed.
      return new InstallDeviceGuideItemBinding((LinearLayoutCompat) rootView, bulletPointsLl,
          headingTv, installStepIv, subHeadingTv);
    }
    // id holds the failed lookup; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
