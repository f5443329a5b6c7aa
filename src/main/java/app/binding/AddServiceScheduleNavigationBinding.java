/*
 * Holds typed references to the views of the add-service-schedule navigation layout, so callers
 * reach them without repeated lookups. Either inflate overload inflates the layout and passes the
 * new root to bind. bind resolves the required children in a fixed order, wraps the two included
 * layouts in their own binding classes, and then builds the instance. The first id that cannot be
 * found ends the walk and is reported by name in a NullPointerException. All fields are final and
 * set only by the private constructor, so an instance can come only from bind.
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
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView;

public final class AddServiceScheduleNavigationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final LocoStepperView progressStepper;

  @NonNull
  public final ViewLoaderBinding progressView;

  @NonNull
  public final AppBarLayoutBinding toolbar;

  private AddServiceScheduleNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment, @NonNull LocoStepperView progressStepper,
      @NonNull ViewLoaderBinding progressView, @NonNull AppBarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.progressStepper = progressStepper;
    this.progressView = progressView;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddServiceScheduleNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddServiceScheduleNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left to the next step, so when attachToParent is true the parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_add_service_schedule_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddServiceScheduleNavigationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this labelled block always
    // leaves id naming the view that was missing. For example, if progress_stepper is absent, id
    // holds R.id.progress_stepper and the error names it.
    missingId: {
      id = R.id.nav_host_add_service_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.progress_stepper;
      LocoStepperView progressStepper = ViewBindings.findChildViewById(rootView, id);
      if (progressStepper == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Only the include's root is checked here; the views inside it are resolved by
      // ViewLoaderBinding.bind.
      ViewLoaderBinding binding_progressView = ViewLoaderBinding.bind(progressView);

      id = R.id.tool;
      View tool = ViewBindings.findChildViewById(rootView, id);
      if (tool == null) {
        break missingId;
      }
      AppBarLayoutBinding binding_toolbar = AppBarLayoutBinding.bind(tool);

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException
      // instead of the missing-id error.
      return new AddServiceScheduleNavigationBinding((ConstraintLayout) rootView, navHostFragment,
          progressStepper, binding_progressView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
