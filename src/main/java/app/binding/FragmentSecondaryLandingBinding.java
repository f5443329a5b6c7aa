/*
 * Binds the secondary landing screen layout, which holds a fragment container and an included
 * toolbar layout. bind finds the container first, then the toolbar root, and wraps the toolbar in
 * its own ToolbarBinding. It returns the binding only when both children are found. Otherwise it
 * throws, naming the id that was missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentSecondaryLandingBinding {
    public final FragmentContainerView landingFragmentContainer;
    public final ToolbarBinding toolbar;
    private final ConstraintLayout rootView;

    private FragmentSecondaryLandingBinding(ConstraintLayout rootView, FragmentContainerView landingFragmentContainer, ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.landingFragmentContainer = landingFragmentContainer;
        this.toolbar = toolbar;
    }

    public static FragmentSecondaryLandingBinding bind(View rootView) {

        // id tracks the lookup being tried, so a missing container is reported as
        // landing_secondary_tabs_fragment_container and a missing toolbar as toolbar.
        int id = R.id.landing_secondary_tabs_fragment_container;
        FragmentContainerView landingFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, R.id.landing_secondary_tabs_fragment_container);
        if (landingFragmentContainer != null) {
            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar != null) {
                // The included toolbar is bound by ToolbarBinding.bind. Any exception that call
                // throws leaves this method unchanged, with no message from here.
                ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
                // The top view must be a ConstraintLayout, or the cast throws ClassCastException.
                return new FragmentSecondaryLandingBinding( (ConstraintLayout) rootView, landingFragmentContainer, binding_toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentSecondaryLandingBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    /**
     * When attachToParent is true, the view is added with addView after inflation, so parent must
     * then be non-null.
     */
    public static FragmentSecondaryLandingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {

        View root = inflater.inflate(R.layout.fragment_secondary_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
