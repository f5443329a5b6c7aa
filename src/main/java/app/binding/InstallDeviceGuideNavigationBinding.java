/*
 * Binds the install-device guide activity layout: a fragment container used as the navigation host
 * and an included app bar bound as AppBarWithDescriptionBinding. inflate creates the tree,
 * attaches it if asked and passes the root to bind. bind finds each child by id and throws naming
 * the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class InstallDeviceGuideNavigationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostInstallDevice;

  /**
   * Bound from the view with id R.id.tool, so the field name does not match the id.
   */
  @NonNull
  public final AppBarWithDescriptionBinding toolBar;

  private InstallDeviceGuideNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostInstallDevice,
      @NonNull AppBarWithDescriptionBinding toolBar) {
    this.rootView = rootView;
    this.navHostInstallDevice = navHostInstallDevice;
    this.toolBar = toolBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallDeviceGuideNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false means the inflate below never touches parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallDeviceGuideNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_install_device_guide_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallDeviceGuideNavigationBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.nav_host_install_device;
      FragmentContainerView navHostInstallDevice = ViewBindings.findChildViewById(rootView, id);
      if (navHostInstallDevice == null) {
        break missingId;
      }

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      // A child missing inside the app bar include throws from AppBarWithDescriptionBinding.bind,
      // not from the error path here.
      AppBarWithDescriptionBinding binding_tool = AppBarWithDescriptionBinding.bind(tool);

      return new InstallDeviceGuideNavigationBinding((ConstraintLayout) rootView,
          navHostInstallDevice, binding_tool);
    }
    // For example, if nav_host_install_device is found and tool is absent, id is R.id.tool and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
