/*
 * Binds the alert details screen layout: a list, a loader row with its progress bar, an
 * empty-state text, a search view and an included filter button layout. bind finds each child in a
 * fixed order. It wraps the included filter layout in its own FilterButtonBinding. It returns the
 * binding only if every child exists, and otherwise throws with the first missing id's resource
 * name. The inflate overloads create the tree and run it through bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSearchView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;

import androidx.viewbinding.ViewBindings;

public final class FragmentAlertDetailsBinding {
    public final RecyclerView alertDetailsRv;
    public final FilterButtonBinding filterLayout;
    public final LinearLayout loaderLayout;

    /** The same view under its id's name. */
    public final LinearLayout llLoader;
    /**
     * progressBar is looked up by the id load_more_progress.
     */
    public final LocoProgressBar progressBar;
    public final LocoTextView noDataView;
    public final LocoSearchView searchView;
    private final ConstraintLayout rootView;

    private FragmentAlertDetailsBinding(ConstraintLayout rootView, RecyclerView alertDetailsRv, FilterButtonBinding filterLayout, LinearLayout loaderLayout, LocoProgressBar progressBar, LocoTextView noDataView, LocoSearchView searchView) {
        this.rootView = rootView;
        this.alertDetailsRv = alertDetailsRv;
        this.filterLayout = filterLayout;
        this.loaderLayout = loaderLayout;
        this.llLoader = loaderLayout;
        this.progressBar = progressBar;
        this.noDataView = noDataView;
        this.searchView = searchView;
    }

    public static FragmentAlertDetailsBinding bind(View rootView) {

        int id = R.id.alert_detail_rv;
        RecyclerView alertDetailsRv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.alert_detail_rv);
        if (alertDetailsRv != null) {
            id = R.id.filter_layout;
            // This child is the root of an included layout, so it is fetched as a plain View and
            // bound separately below.
            View filterLayout = ViewBindings.findChildViewById(rootView, R.id.filter_layout);
            if (filterLayout != null) {
                // The field stores this nested binding, not the raw view. Any exception
                // FilterButtonBinding.bind throws passes straight out of this method.
                FilterButtonBinding binding_filterLayout = FilterButtonBinding.bind(filterLayout);
                // id is moved to ll_loader only after the nested bind has run, so a failure inside
                // that nested bind is never reported under this method's message.
                id = R.id.ll_loader;
                LinearLayout loaderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_loader);
                if (loaderLayout != null) {
                    id = R.id.load_more_progress;
                    LocoProgressBar progressBar = (LocoProgressBar) ViewBindings.findChildViewById(rootView, R.id.load_more_progress);
                    if (progressBar != null) {
                        id = R.id.no_data_view;
                        LocoTextView noDataView = (LocoTextView) ViewBindings.findChildViewById(rootView, R.id.no_data_view);
                        if (noDataView != null) {
                            id = R.id.search_view;
                            LocoSearchView searchView = (LocoSearchView) ViewBindings.findChildViewById(rootView, R.id.search_view);
                            // All six lookups passed. The top view must be a ConstraintLayout, and
                            // the same loaderLayout reference feeds both loader fields in the
                            // constructor.
                            if (searchView != null) {                        return new FragmentAlertDetailsBinding( (ConstraintLayout) rootView, alertDetailsRv, binding_filterLayout, loaderLayout, progressBar, noDataView, searchView);
                            }
                        }
                    }
                }
            }
        }
        // Reports the id that was current when a check failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static FragmentAlertDetailsBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    public static FragmentAlertDetailsBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {

        // Inflation never attaches directly; when attachToParent is true the view is added with
        // addView afterwards, so parent must then be non-null.
        View root = inflater.inflate(R.layout.fragment_alert_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
