/*
 * Binds a no-data layout whose root is a LinearLayout holding a heading and an image, plus an
 * optional sub heading. bind requires the heading and the image and uses the root itself as
 * noDataLayout. The constructor looks up the sub heading without checking it, so layouts that lack
 * it still bind.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

@SuppressWarnings("unused")
public final class NoDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocoTextView noDataHeadingTv;

  /**
   * The image view found by no_data_iv; it is required, so bind fails when it is absent.
   */
  @NonNull
  public final AppCompatImageView noDataIv;

  /** Only some no-data layouts have a sub heading; the others leave it null. */
  public final LocoTextView noDataSubHeadingTv;

  @NonNull
  public final LinearLayout noDataLayout;

  /**
   * Unlike the other fields, the sub heading is not a parameter; the constructor finds it itself.
   */
  private NoDataBinding(@NonNull LinearLayout rootView, @NonNull LocoTextView noDataHeadingTv,
      @NonNull AppCompatImageView noDataIv, @NonNull LinearLayout noDataLayout) {
    this.rootView = rootView;
    this.noDataHeadingTv = noDataHeadingTv;
    this.noDataIv = noDataIv;
    this.noDataLayout = noDataLayout;
    // Searched under rootView, the same object as noDataLayout. A null result is stored as is
    // rather than raising an error.
    this.noDataSubHeadingTv = ViewBindings.findChildViewById(rootView, R.id.no_data_sub_heading_tv);
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Only the heading and the image can trigger the break; if the heading is absent, the image is
    // never looked up.
    missingId: {
      id = R.id.no_data_heading_tv;
      LocoTextView noDataHeadingTv = ViewBindings.findChildViewById(rootView, id);
      if (noDataHeadingTv == null) {
        break missingId;
      }

      id = R.id.no_data_iv;
      AppCompatImageView noDataIv = ViewBindings.findChildViewById(rootView, id);
      if (noDataIv == null) {
        break missingId;
      }

      // The root is noDataLayout, so it needs no lookup; the cast throws ClassCastException for a
      // non-LinearLayout root.
      LinearLayout noDataLayout = (LinearLayout) rootView;

      return new NoDataBinding((LinearLayout) rootView, noDataHeadingTv, noDataIv, noDataLayout);
    }
    // Reached only after a break, with id naming either no_data_heading_tv or no_data_iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
