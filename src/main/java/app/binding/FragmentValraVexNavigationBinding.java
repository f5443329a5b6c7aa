/*
 * Binds a navigation screen with a ConstraintLayout root, a fragment container, an included loader
 * wrapped in its own binding, and a stepper view. It inflates
 * fragment_document_reminder_navigation, and bind resolves three ids in order, throwing with the
 * resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView;

public final class FragmentValraVexNavigationBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView navHostFragment;

  /**
   * Nested binding for the included loader, built from the view found under reminder_loader.
   */
  public final ViewLoaderBinding reminderLoader;

  public final LocoStepperView stepperProgressView;

  private FragmentValraVexNavigationBinding(ConstraintLayout rootView,
      FragmentContainerView navHostFragment, ViewLoaderBinding reminderLoader,
      LocoStepperView stepperProgressView) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.reminderLoader = reminderLoader;
    this.stepperProgressView = stepperProgressView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentValraVexNavigationBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentValraVexNavigationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent can supply layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_document_reminder_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks nav_host_document_reminder_fragment, reminder_loader and stepper_progress_view in that
   * order; if only the stepper is absent, the loader's nested binding is already built when the
   * exception names stepper_progress_view.
   */
  public static FragmentValraVexNavigationBinding bind(View rootView) {
    int id;
    // Leaves the block with the id of the first view that is missing.
    missingId: {
      id = R.id.nav_host_document_reminder_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.reminder_loader;
      View reminderLoader = ViewBindings.findChildViewById(rootView, id);
      if (reminderLoader == null) {
        break missingId;
      }
      ViewLoaderBinding binding_reminderLoader = ViewLoaderBinding.bind(reminderLoader);

      id = R.id.stepper_progress_view;
      LocoStepperView stepperProgressView = ViewBindings.findChildViewById(rootView, id);
      if (stepperProgressView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three children are found.
      return new FragmentValraVexNavigationBinding((ConstraintLayout) rootView,
          navHostFragment, binding_reminderLoader, stepperProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
