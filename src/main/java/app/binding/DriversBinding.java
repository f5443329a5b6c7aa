/*
 * Gives typed access to the views of the fragment_drivers layout, whose root is a
 * CoordinatorLayout. inflate builds the tree and hands it to bind, which resolves two included
 * layouts into their own bindings and then looks up the progress bar, swipe container and error
 * text. The coordinatorLayout field is the root itself rather than a looked-up child, so it always
 * equals getRoot. Any missing id aborts binding with an exception naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class DriversBinding {
    /**
     * A nested binding for the included add-driver button layout, built by
     * AddDriverFabBinding.bind.
     */
    @NonNull
    public final AddDriverFabBinding addDriverFabLayout;

    @NonNull
    public final NoDataBinding noDataLayout;

    /**
     * The same object as rootView, exposed publicly under its own name; no child lookup produces
     * it.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final LinearLayoutCompat progressBar;

    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    @NonNull
    public final AppCompatTextView textErrorString;

    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Private so every instance comes from bind, after each required view has been found.
     */
    private DriversBinding(@NonNull final CoordinatorLayout rootView,
            @NonNull final AddDriverFabBinding addDriverFabLayout,
            @NonNull final NoDataBinding noDataLayout,
            @NonNull final CoordinatorLayout coordinatorLayout,
            @NonNull final LinearLayoutCompat progressBar,
            @NonNull final SwipeRefreshLayout swipeContainer,
            @NonNull final AppCompatTextView textErrorString) {
        this.rootView = rootView;
        this.addDriverFabLayout = addDriverFabLayout;
        this.noDataLayout = noDataLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.progressBar = progressBar;
        this.swipeContainer = swipeContainer;
        this.textErrorString = textErrorString;
    }

    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DriversBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload with no parent and no attaching; the returned root has no parent
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DriversBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and attaching manually keeps the parent's layout params while
        // letting addView run only when asked; a null parent with attachToParent true fails at
        // addView.
        final var root = inflater.inflate(R.layout.fragment_drivers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DriversBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the first missing view can be named in the exception.
        int id;
        // A failed lookup breaks here with id left at that lookup, which the code after the block
        // reports.
        missingId: {
            id = R.id.add_driver_fab_layout;
            final View addDriverFabLayout = ViewBindings.findChildViewById(rootView, id);
            if (addDriverFabLayout == null) {
                break missingId;
            }
            // Nested bind can throw on its own missing children before the remaining lookups in
            // this method run.
            final AddDriverFabBinding binding_addDriverFabLayout = AddDriverFabBinding.bind(addDriverFabLayout);

            id = R.id.no_data_layout;
            final View noDataLayout = ViewBindings.findChildViewById(rootView, id);
            if (noDataLayout == null) {
                break missingId;
            }
            final NoDataBinding binding_noDataLayout = NoDataBinding.bind(noDataLayout);

            // Taken from the root with a cast rather than a lookup, so it can never trigger the
            // missing-id path; a non-CoordinatorLayout root throws ClassCastException here.
            final CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.progress_bar;
            final LinearLayoutCompat progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // This id is written in camel case in the layout, unlike the underscored ids around
            // it.
            id = R.id.swipeContainer;
            final SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.text_error_string;
            final AppCompatTextView textErrorString = ViewBindings.findChildViewById(rootView, id);
            if (textErrorString == null) {
                break missingId;
            }

            return new DriversBinding((CoordinatorLayout) rootView, binding_addDriverFabLayout,
                    binding_noDataLayout, coordinatorLayout, progressBar, swipeContainer, textErrorString);
        }
        // Builds the message from the resource name of the id whose lookup returned null.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
