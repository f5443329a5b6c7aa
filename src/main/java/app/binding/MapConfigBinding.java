/*
 * Gives typed access to the fragment_map_config layout: a floating action button, a
 * circular-reveal sheet and an included map-type view. inflate builds the tree and passes it to
 * bind, which looks up the button and sheet, wraps the included view in a MapTypeBinding, and
 * throws with the resource name of the first id it cannot find. The root is cast to
 * CoordinatorLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.ixlevio.R;
import com.ixlevio.common.widget.LocoFloatingActionButtonMap;

public final class MapConfigBinding {
    @NonNull
    public final LocoFloatingActionButtonMap fab;

    /**
     * A Material CircularRevealFrameLayout, a container that can be shown or hidden with a
     * circular reveal animation.
     */
    @NonNull
    public final CircularRevealFrameLayout sheet;

    /**
     * A nested binding for the included map-type view, built by MapTypeBinding.bind.
     */
    @NonNull
    public final MapTypeBinding viewMapConfig;

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Private so only bind creates instances, once all three views are found.
     */
    private MapConfigBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final LocoFloatingActionButtonMap fab,
            @NonNull final CircularRevealFrameLayout sheet,
            @NonNull final MapTypeBinding viewMapConfig) {
        this.rootView = rootView;
        this.fab = fab;
        this.sheet = sheet;
        this.viewMapConfig = viewMapConfig;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MapConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the parent only supplies layout params; addView below
        // needs a non-null parent when attachToParent is true.
        final var root = inflater.inflate(R.layout.fragment_map_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MapConfigBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the first missing view can be named in the exception.
        int id;
        // A failed lookup breaks out of this block with id still naming the view that was not
        // found.
        missingId: {
            id = R.id.fab;
            final LocoFloatingActionButtonMap fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.sheet;
            final CircularRevealFrameLayout sheet = ViewBindings.findChildViewById(rootView, id);
            if (sheet == null) {
                break missingId;
            }

            id = R.id.viewMapConfig;
            final View viewMapConfig = ViewBindings.findChildViewById(rootView, id);
            if (viewMapConfig == null) {
                break missingId;
            }
            // The nested bind checks the included layout's own children and can throw before this
            // binding is built.
            final MapTypeBinding binding_viewMapConfig = MapTypeBinding.bind(viewMapConfig);

            // The root cast assumes a CoordinatorLayout; another root type throws
            // ClassCastException.
            return new MapConfigBinding((CoordinatorLayout) rootView, fab, sheet, binding_viewMapConfig);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
