/*
 * Binds the navigation screen, giving typed access to its navigation host container, the stepper
 * view and the toolbar include. Lookups run nav host, then stepper, then toolbar. The root is cast
 * to ConstraintLayout only when building the result, after all three were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.locoStepper.LocoStepperView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of activity_evvelin_navigation, with the toolbar include wrapped in its own
 * binding.
 */
public final class EvvelinNavigationBinding {
    private final ConstraintLayout rootView;

    public final FragmentContainerView navHostFragment;

    public final LocoStepperView stepperView;

    /**
     * A nested binding over the include rather than the raw view, built in bind from the view
     * found under R.id.toolbar.
     */
    public final ToolbarBinding toolbar;

    private EvvelinNavigationBinding(ConstraintLayout rootView, FragmentContainerView navHostFragment,
            LocoStepperView stepperView, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.navHostFragment = navHostFragment;
        this.stepperView = stepperView;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EvvelinNavigationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EvvelinNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is inflated unattached and added by hand, so bind always receives the inflated
        // root; a null parent with attachToParent true makes addView throw NullPointerException.
        View root = inflater.inflate(R.layout.activity_evvelin_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static EvvelinNavigationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.nav_host_evvelin_fragment;
            FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragment == null) {
                break missingId;
            }

            id = R.id.stepper_progress_view;
            LocoStepperView stepperView = ViewBindings.findChildViewById(rootView, id);
            if (stepperView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View because its typed wrapper comes from ToolbarBinding.bind
            // on the next step; if R.id.toolbar is absent that call is skipped and the message
            // names the toolbar id.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            return new EvvelinNavigationBinding((ConstraintLayout) rootView, navHostFragment, stepperView,
                    binding_toolbar);
        }
        // Reached only through a break, with id holding the last id tried, which is the one that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
