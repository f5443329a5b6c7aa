/*
 * Binds a reports landing layout whose root is a SwipeRefreshLayout holding a fragment container
 * and a two-tab layout. Only the three-argument inflate exists, so callers must pass a parent and
 * an attach flag, and bind builds the binding or throws with the first missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.locoTabLayout.LocoTwoTabLinearLayout;

public final class FragmentReportsLandingBinding {
  private final SwipeRefreshLayout rootView;

  public final FragmentContainerView reportFragmentContainer;

  /**
   * Refers to the same object as the root rather than to a separate child.
   */
  public final SwipeRefreshLayout swipeContainer;

  public final LocoTwoTabLinearLayout tabLayout;

  private FragmentReportsLandingBinding(SwipeRefreshLayout rootView,
      FragmentContainerView reportFragmentContainer,
      SwipeRefreshLayout swipeContainer, LocoTwoTabLinearLayout tabLayout) {
    this.rootView = rootView;
    this.reportFragmentContainer = reportFragmentContainer;
    this.swipeContainer = swipeContainer;
    this.tabLayout = tabLayout;
  }

  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentReportsLandingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reports_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentReportsLandingBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.report_fragment_container;
      FragmentContainerView reportFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportFragmentContainer == null) {
        break missingId;
      }

      // The root is cast here instead of looked up, so it sits between the two searches: a missing
      // report container throws the missing-view message before the cast, while a root of the
      // wrong type throws ClassCastException before tab_layout is searched.
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) rootView;

      id = R.id.tab_layout;
      LocoTwoTabLinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentReportsLandingBinding((SwipeRefreshLayout) rootView,
          reportFragmentContainer, swipeContainer, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
