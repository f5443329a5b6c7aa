/*
 * Binds the fragment_primary_landing layout: a fragment container plus a toolbar section that has
 * its own binding class. Both inflate overloads end in bind. bind finds both children by id, wraps
 * the toolbar view in LandingToolbarBinding, and returns the holder, or throws with the name of
 * the first id not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentPrimaryLandingBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final LandingToolbarBinding appBar;

  private FragmentPrimaryLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LandingToolbarBinding appBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.appBar = appBar;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrimaryLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrimaryLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_primary_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrimaryLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.landing_primary_tabs_fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.v3_app_bar;
      // Looked up as a plain View because its children are resolved by the nested binding below.
      // Any exception from that bind propagates unchanged.
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      LandingToolbarBinding binding_appBar = LandingToolbarBinding.bind(appBar);

      return new FragmentPrimaryLandingBinding((CoordinatorLayout) rootView, fragmentContainer,
          binding_appBar);
    }
    // The id still holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
