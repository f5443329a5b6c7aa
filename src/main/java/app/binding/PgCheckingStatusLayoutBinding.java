/*
 * Binds a small status layout whose root ConstraintLayout must hold a LoadingIndicatorView with id
 * R.id.progress_bar. With only one required view, bind checks it directly instead of tracking a
 * current id. Only the three-argument inflate is offered: it inflates unattached, adds the root
 * itself when asked, then binds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class PgCheckingStatusLayoutBinding {
    public final LoadingIndicatorView progressBar;
    private final ConstraintLayout rootView;

    private PgCheckingStatusLayoutBinding(ConstraintLayout rootView, LoadingIndicatorView progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * A true attachToParent needs a non-null parent, because the addView call runs on it directly.
     */
    public static PgCheckingStatusLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pg_checking_status_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PgCheckingStatusLayoutBinding bind(View rootView) {
        LoadingIndicatorView progressBar = (LoadingIndicatorView) ViewBindings.findChildViewById(rootView, R.id.progress_bar);
        // A missing indicator is reported by the resource name of R.id.progress_bar. The root cast
        // in the return statement runs only when this check passes.
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(R.id.progress_bar);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new PgCheckingStatusLayoutBinding((ConstraintLayout) rootView, progressBar);
    }
}
