/*
 * Binds the create-subscription screen layout to typed fields: a fragment container, a stepper
 * progress view and an included loader. inflate builds the tree and passes its root to bind. bind
 * looks up each child by id in a fixed order, binds the loader include through ViewLoaderBinding,
 * and throws with the resource name of the first missing id. The single-argument inflate inflates
 * with no parent and leaves the view unattached.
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

public final class CreateSubscriptionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final LocoStepperView stepperProgressView;

  /**
   * Wraps the included loader layout rather than a plain view, so the loader's own children are
   * reached through this binding.
   */
  @NonNull
  public final ViewLoaderBinding subscriptionsFragLoader;

  private CreateSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull LocoStepperView stepperProgressView,
      @NonNull ViewLoaderBinding subscriptionsFragLoader) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.stepperProgressView = stepperProgressView;
    this.subscriptionsFragLoader = subscriptionsFragLoader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout
    // attributes from XML are not applied. Because attach is false, parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateSubscriptionBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.nav_host_create_subscription;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.stepper_progress_view;
      LocoStepperView stepperProgressView = ViewBindings.findChildViewById(rootView, id);
      if (stepperProgressView == null) {
        break missingId;
      }

      id = R.id.subscriptions_frag_loader;
      View subscriptionsFragLoader = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsFragLoader == null) {
        break missingId;
      }
      // The include is bound as soon as it is found. A child missing inside the loader layout
      // therefore throws from ViewLoaderBinding, not from the error path below.
      ViewLoaderBinding binding_subscriptionsFragLoader = ViewLoaderBinding.bind(subscriptionsFragLoader);

      return new CreateSubscriptionBinding((ConstraintLayout) rootView, navHostFragment,
          stepperProgressView, binding_subscriptionsFragLoader);
    }
    // id names the lookup that failed. For example, it is R.id.stepper_progress_view when the nav
    // host was found but the stepper was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
