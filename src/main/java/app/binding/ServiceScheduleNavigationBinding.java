/*
 * Binds the service schedule activity layout: a ConstraintLayout root with a FragmentContainerView
 * and an included app bar, the latter wrapped as an AppBarLayoutBinding. Both inflate overloads
 * inflate without attaching, optionally add the root to the parent, and delegate to bind. bind
 * requires both children and reports the first missing ID in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class ServiceScheduleNavigationBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView navHostServiceFragment;

  /**
   * This is a nested binding for the included app bar, so its children are reached through it
   * rather than through this class.
   */
  public final AppBarLayoutBinding tool;

  private ServiceScheduleNavigationBinding(ConstraintLayout rootView,
      FragmentContainerView navHostServiceFragment, AppBarLayoutBinding tool) {
    this.rootView = rootView;
    this.navHostServiceFragment = navHostServiceFragment;
    this.tool = tool;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ServiceScheduleNavigationBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false is the only combination that avoids dereferencing
    // parent in the overload below.
    return inflate(inflater, null, false);
  }

  public static ServiceScheduleNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_service_schedule_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ServiceScheduleNavigationBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.nav_host_service_fragment;
      FragmentContainerView navHostServiceFragment = ViewBindings.findChildViewById(rootView, R.id.nav_host_service_fragment);
      if (navHostServiceFragment == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, R.id.tool);
      if (tool == null) {
        break missingId;
      }
      // AppBarLayoutBinding.bind runs its own required-view checks, and its exceptions pass
      // straight through this method.
      AppBarLayoutBinding bindTool = AppBarLayoutBinding.bind(tool);

      return new ServiceScheduleNavigationBinding((ConstraintLayout) rootView, navHostServiceFragment, bindTool);
    }
    // For example, if nav_host_service_fragment is found but tool is not, id is R.id.tool and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
