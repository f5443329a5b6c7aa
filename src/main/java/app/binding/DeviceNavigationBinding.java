/*
 * Binds the device navigation activity layout: a ConstraintLayout root with a
 * FragmentContainerView for fragments and an included toolbar wrapped in its own ToolbarBinding.
 * Both inflate overloads end in bind. bind requires both children and throws NullPointerException
 * naming the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class DeviceNavigationBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView navHostFragment;

  /**
   * Holds the included toolbar's binding rather than its raw view, so callers reach the toolbar's
   * children through this field.
   */
  public final ToolbarBinding toolbar;

  private DeviceNavigationBinding(ConstraintLayout rootView,
      FragmentContainerView navHostFragment, ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.toolbar = toolbar;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DeviceNavigationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeviceNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view manually keeps root as the layout's own root. bind's
    // ConstraintLayout cast depends on that.
    View root = inflater.inflate(R.layout.activity_device_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeviceNavigationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, R.id.nav_host_fragment);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is looked up as a plain View because the include's root becomes a
      // ToolbarBinding on the next line.
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind performs its own child checks, and an exception thrown there leaves
      // this method unchanged.
      ToolbarBinding viewToolbarBoldText = ToolbarBinding.bind(toolbar);

      return new DeviceNavigationBinding((ConstraintLayout) rootView, navHostFragment,
          viewToolbarBoldText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
