/*
 * Binds a shimmer placeholder title layout, exposing its title and subtitle texts under a
 * ShimmerFrameLayout root. There is no inflate here: callers bind a view that is already inflated,
 * and bind throws naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class ShimmerTitleBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private ShimmerTitleBinding(@NonNull ShimmerFrameLayout rootView, @NonNull TextView subtitleText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_shimmer_sub_title;
      // The subtitle is looked up before the title, so if both are missing, the subtitle id is
      // reported.
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_shimmer_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the root to be the shimmer frame itself, not a parent that holds it.
      return new ShimmerTitleBinding((ShimmerFrameLayout) rootView, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
