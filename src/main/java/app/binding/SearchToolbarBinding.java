/*
 * Binds a custom toolbar that holds a close icon and a search text field. The toolbar itself is
 * both the root returned by getRoot and the public toolbar field.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCustomToolbar;
import com.ixlevio.common.newWidgets.LocoImageView;

public final class SearchToolbarBinding {
  private final LocoCustomToolbar rootView;

  public final LocoImageView closeIv;

  public final AppCompatEditText placeAutocompleteSearchEt;

  public final LocoCustomToolbar toolbar;

  private SearchToolbarBinding(LocoCustomToolbar locoCustomToolbar, LocoImageView locoImageView,
      AppCompatEditText appCompatEditText, LocoCustomToolbar locoCustomToolbar2) {
    this.rootView = locoCustomToolbar;
    this.closeIv = locoImageView;
    this.placeAutocompleteSearchEt = appCompatEditText;
    this.toolbar = locoCustomToolbar2;
  }

  public LocoCustomToolbar getRoot() {
    return rootView;
  }

  public static SearchToolbarBinding bind(View view) {
    // Only two children are required. If close_iv is absent, i still holds close_iv and the
    // message names it.
    int i = R.id.close_iv;
    LocoImageView locoImageView = (LocoImageView) ViewBindings.findChildViewById(view, R.id.close_iv);
    if (locoImageView != null) {
      i = R.id.place_autocomplete_search_et;
      AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.place_autocomplete_search_et);
      if (appCompatEditText != null) {
        // The root is cast only after both children are found, and that one instance fills both
        // toolbar parameters.
        LocoCustomToolbar locoCustomToolbar = (LocoCustomToolbar) view;
        return new SearchToolbarBinding(locoCustomToolbar, locoImageView, appCompatEditText, locoCustomToolbar);
      }
    }
    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
  }
}
