/*
 * Exposes the three children of the no-data layout and its LinearLayout root. bind finds the
 * heading, the icon and the subheading by id, then casts the root. Several public fields are
 * aliases, so the same view can be read under different names.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class LayoutNoDataBinding {
  private final LinearLayout rootView;

  public final TextView headingTv;

  /** The same view under its id's name. */
  public final TextView noDataHeadingTv;

  /**
   * Same view as noDataIv, found by the no_data_iv id.
   */
  public final ImageView icon;

  /** The same view under its id's name. */
  public final ImageView noDataIv;

  public final TextView subHeadingTv;

  /** The same view under its id's name. */
  public final TextView noDataSubHeadingTv;

  /** The heading and subheading under the names the service schedule list reads them by. */
  public final TextView heading;

  public final TextView subheading;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Takes three children and the root, and fans them out to nine public fields plus rootView;
   * heading and subheading repeat headingTv and subHeadingTv.
   */
  private LayoutNoDataBinding(LinearLayout rootView, TextView headingTv, ImageView icon,
      TextView subHeadingTv, LinearLayout rootLayout) {
    this.rootView = rootView;
    this.headingTv = headingTv;
    this.noDataHeadingTv = headingTv;
    this.icon = icon;
    this.noDataIv = icon;
    this.subHeadingTv = subHeadingTv;
    this.noDataSubHeadingTv = subHeadingTv;
    this.heading = headingTv;
    this.subheading = subHeadingTv;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.no_data_heading_tv;
      TextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.no_data_iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.no_data_sub_heading_tv;
      TextView subHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (subHeadingTv == null) {
        break missingId;
      }

      // Cast only after all three lookups, so a missing child is reported before a wrong root type
      // could raise ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new LayoutNoDataBinding((LinearLayout) rootView, headingTv, icon, subHeadingTv,
          rootLayout);
    }
    // Names the first missing id, checked in the order heading, icon, subheading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
