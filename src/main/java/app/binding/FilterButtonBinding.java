/*
 * Gathers a filter button layout into one holder: the root FrameLayout itself acts as the filters
 * layout, and an image view and a count text view are found beneath it. bind checks the two child
 * ids in order and throws a NullPointerException naming the first one missing. There is no inflate
 * method, so the caller supplies an inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class FilterButtonBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LocoImageView filterButtonIv;

  @NonNull
  public final FrameLayout filtersLayout;

  @NonNull
  public final LocoTextView filtersCountTv;

  private FilterButtonBinding(@NonNull FrameLayout rootView,
      @NonNull LocoImageView filterButtonIv, @NonNull FrameLayout filtersLayout,
      @NonNull LocoTextView filtersCountTv) {
    this.rootView = rootView;
    this.filterButtonIv = filterButtonIv;
    this.filtersLayout = filtersLayout;
    this.filtersCountTv = filtersCountTv;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterButtonBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.filter_button_iv;
      LocoImageView filterButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonIv == null) {
        break missingId;
      }

      // The root is taken directly, not looked up by id, because findChildViewById searches only
      // below rootView. A root that is not a FrameLayout fails here with ClassCastException, once
      // the image lookup has passed.
      FrameLayout filtersLayout = (FrameLayout) rootView;

      id = R.id.filters_count_tv;
      LocoTextView filtersCountTv = ViewBindings.findChildViewById(rootView, id);
      if (filtersCountTv == null) {
        break missingId;
      }

      return new FilterButtonBinding((FrameLayout) rootView, filterButtonIv, filtersLayout,
          filtersCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
