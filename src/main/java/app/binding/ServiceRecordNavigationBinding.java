/*
 * Binds the service record navigation screen, a ConstraintLayout root that holds a fragment
 * container and an included toolbar layout. inflate inflates the layout unattached, adds it to the
 * parent if asked, and calls bind. bind first requires the fragment container, then the root of
 * the included toolbar. That root is wrapped in a nested AppBarLayoutBinding, whose own bind does
 * further checks. A missing ID at this level throws a NullPointerException naming that resource.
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

/**
 * A view binding class for the layout file activity_service_record_navigation.xml.
 */
@SuppressWarnings("unused")
public final class ServiceRecordNavigationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostReminderFragment;

  /**
   * A nested binding object rather than a View. The included layout's children are reached through
   * it.
   */
  @NonNull
  public final AppBarLayoutBinding toolLayout;

  private ServiceRecordNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostReminderFragment,
      @NonNull AppBarLayoutBinding toolLayout) {
    this.rootView = rootView;
    this.navHostReminderFragment = navHostReminderFragment;
    this.toolLayout = toolLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceRecordNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceRecordNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_service_record_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceRecordNavigationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first. If it is missing, the included toolbar is never bound.
      id = R.id.nav_host_reminder_fragment;
      FragmentContainerView navHostReminderFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostReminderFragment == null) {
        break missingId;
      }

      id = R.id.tool;
      // The tool child comes from an included layout. Only its root is found here;
      // AppBarLayoutBinding.bind then checks that layout's own required children and may throw for them.
      View toolLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolLayout == null) {
        break missingId;
      }
      // An exception from AppBarLayoutBinding.bind leaves this method directly and does not go
      // through the shared handler below.
      AppBarLayoutBinding binding_toolLayout = AppBarLayoutBinding.bind(toolLayout);

      return new ServiceRecordNavigationBinding((ConstraintLayout) rootView,
          navHostReminderFragment, binding_toolLayout);
    }
    // Example: without nav_host_reminder_fragment, the message names that resource before tool is
    // ever looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
