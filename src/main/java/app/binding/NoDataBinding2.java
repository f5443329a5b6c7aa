/*
 * Binds an inflated no-data view rooted at a LinearLayout, exposing its heading, icon and
 * sub-heading found by id, plus the root itself as noDataLayout. bind looks the three children up
 * in order and throws a NullPointerException naming the first one missing; the root cast comes
 * last.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/**
 * A view binding class for a no-data layout.
 */
@SuppressWarnings("unused")
public final class NoDataBinding2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LocoBrandColorTextView subHeadingText;

  /**
   * Holds the same object as rootView, so getRoot and this field return one view.
   */
  @NonNull
  public final LinearLayout noDataLayout;

  private NoDataBinding2(@NonNull LinearLayout rootView, @NonNull TextView headingText,
      @NonNull ImageView icon, @NonNull LocoBrandColorTextView subHeadingText,
      @NonNull LinearLayout noDataLayout) {
    this.rootView = rootView;
    this.headingText = headingText;
    this.icon = icon;
    this.subHeadingText = subHeadingText;
    this.noDataLayout = noDataLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding2 bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // If both no_data_iv and no_data_sub_heading_tv are absent, the break happens at no_data_iv
    // and only that id is named.
    missingId: {
      id = R.id.no_data_heading_tv;
      TextView noDataHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataHeadingTv == null) {
        break missingId;
      }

      id = R.id.no_data_iv;
      ImageView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      id = R.id.no_data_sub_heading_tv;
      LocoBrandColorTextView noDataSubHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataSubHeadingTv == null) {
        break missingId;
      }

      // Cast after the child lookups, so a root of another type fails with ClassCastException only
      // when all three children exist.
      LinearLayout noDataLayout = (LinearLayout) rootView;

      return new NoDataBinding2((LinearLayout) rootView, noDataHeadingTv, noDataIv,
          noDataSubHeadingTv, noDataLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
