/*
 * Gives typed access to a cards screen layout with a fragment container, a loader row and a
 * SwipeRefreshLayout, built from R.layout.fragment_cards. Only the three-argument inflate is
 * offered, so callers always state the parent and whether to attach. bind checks the three child
 * ids in order and needs a ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class FragmentCardsBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView fragmentContainer;

  /**
   * This is found under R.id.ll_loader. The llLoader field below holds the same reference.
   */
  public final LinearLayoutCompat loaderLayout;

  /** The same view under its id's name. */
  public final LinearLayoutCompat llLoader;

  public final SwipeRefreshLayout swipeContainer;

  private FragmentCardsBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer,
      LinearLayoutCompat loaderLayout, SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.loaderLayout = loaderLayout;
    this.llLoader = loaderLayout;
    this.swipeContainer = swipeContainer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCardsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false and addView is done separately, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCardsBinding bind(View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A layout missing both this id and swipe_container reports only ll_loader, because this id
      // is checked first.
      id = R.id.ll_loader;
      LinearLayoutCompat loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // One loaderLayout reference fills both loaderLayout and llLoader in the constructor.
      return new FragmentCardsBinding((ConstraintLayout) rootView, fragmentContainer, loaderLayout,
          swipeContainer);
    }
    // id holds the id whose lookup returned null when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
