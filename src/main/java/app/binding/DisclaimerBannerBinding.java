/*
 * Binds a banner layout. inflate creates the tree detached, optionally adds it to parent, and
 * passes its root to bind. bind resolves the four required children by id and returns a holder, or
 * throws naming the first id not found. rootLayout and the private rootView end up as the same
 * object.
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
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class DisclaimerBannerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoBrandColorTextView bannerButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LocoTextView descriptionView;

  @NonNull
  public final LocoImageView iconView;

  @NonNull
  public final LocoTextView titleView;

  private DisclaimerBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoBrandColorTextView bannerButton, @NonNull ConstraintLayout rootLayout,
      @NonNull LocoTextView descriptionView, @NonNull LocoImageView iconView,
      @NonNull LocoTextView titleView) {
    this.rootView = rootView;
    this.bannerButton = bannerButton;
    this.rootLayout = rootLayout;
    this.descriptionView = descriptionView;
    this.iconView = iconView;
    this.titleView = titleView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the result the banner root, which bind needs; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_disclaimer_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in the order banner_button, banner_description_tv, banner_icon_iv,
    // banner_title_tv; id holds the one being tried, so the message after a break names it.
    missingId: {
      id = R.id.banner_button;
      LocoBrandColorTextView bannerButton = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerButton == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root of the wrong type throws ClassCastException
      // only after banner_button was found; if banner_button is missing, the NullPointerException
      // comes first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.banner_description_tv;
      LocoTextView descriptionView = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.banner_icon_iv;
      LocoImageView iconView = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.banner_title_tv;
      LocoTextView titleView = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new DisclaimerBannerBinding((ConstraintLayout) rootView, bannerButton, rootLayout,
          descriptionView, iconView, titleView);
    }
    // Resolves the numeric id left by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
