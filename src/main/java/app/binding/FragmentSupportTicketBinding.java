/*
 * Binds the fragment_support_ticket layout, exposing a navigation host container and a
 * LocoStepperView. Both inflate overloads end in bind, which looks up the two children in order
 * and builds the holder only when both exist. Otherwise it throws with the resource name of the
 * first missing one. The root must be a ConstraintLayout, or the cast in bind fails.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView;

import androidx.viewbinding.ViewBindings;

public final class FragmentSupportTicketBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final LocoStepperView stepperProgressView;

  private FragmentSupportTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragment,
      @NonNull LocoStepperView stepperProgressView) {
    this.rootView = rootView;
    this.navHostFragment = navHostFragment;
    this.stepperProgressView = stepperProgressView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Adding to it happens in the next step, only
    // when attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_support_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_host_support_ticket_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.stepper_progress_view;
      LocoStepperView stepperProgressView = ViewBindings.findChildViewById(rootView, id);
      if (stepperProgressView == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed, so a missing child is reported before a
      // wrong root type.
      return new FragmentSupportTicketBinding((ConstraintLayout) rootView, navHostFragment,
          stepperProgressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
