/*
 * Binds an AppBarLayout root that is already inflated to the single tab layout inside it; there is
 * no inflate helper, so the caller supplies the view. bind throws, naming tab_layout, if that
 * child is absent.
 */
package app.binding;

import android.view.View;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTabLayout;

public final class TabAppBarBinding {
  private final AppBarLayout rootView;

  public final LocoTabLayout tabLayout;

  private TabAppBarBinding(AppBarLayout rootView, LocoTabLayout tabLayout) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
  }

  public AppBarLayout getRoot() {
    return rootView;
  }

  public static TabAppBarBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tab_layout;
      LocoTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The AppBarLayout cast runs only once the tab layout has been found, so a wrong root type
      // shows up as ClassCastException.
      return new TabAppBarBinding((AppBarLayout) rootView, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
