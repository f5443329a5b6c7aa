/*
 * Binds a horizontal scroller whose one required child is the filters LinearLayout. The root
 * serves both as the private root and as the public scrollView field.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class FiltersBinding {
  private final HorizontalScrollView rootView;

  public final HorizontalScrollView scrollView;

  public final LinearLayout llFilters;

  private FiltersBinding(HorizontalScrollView horizontalScrollView,
      HorizontalScrollView horizontalScrollView2, LinearLayout linearLayout) {
    this.rootView = horizontalScrollView;
    this.scrollView = horizontalScrollView2;
    this.llFilters = linearLayout;
  }

  public static FiltersBinding bind(View view) {
    // The root is cast first, so a root of the wrong class fails with ClassCastException before
    // the child lookup runs.
    HorizontalScrollView horizontalScrollView = (HorizontalScrollView) view;
    int i = R.id.ll_filters;
    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_filters);
    if (linearLayout == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
    // The same instance is passed twice, so scrollView and getRoot return one object.
    return new FiltersBinding(horizontalScrollView, horizontalScrollView, linearLayout);
  }

  public HorizontalScrollView getRoot() {
    return rootView;
  }
}
