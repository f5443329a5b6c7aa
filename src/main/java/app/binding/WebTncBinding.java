/*
 * Binds a terms page made of a CoordinatorLayout root, a loading indicator and a WebView. bind
 * casts the root first, then requires the progress bar and the web view in that order. It throws a
 * NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class WebTncBinding {

    private final CoordinatorLayout rootView;
    /**
     * Holds the same object as rootView; bind passes the one cast root for both.
     */
    public final CoordinatorLayout coordinator;
    public final LoadingIndicatorView progressBar;
    public final WebView webTnc;

    private WebTncBinding(CoordinatorLayout rootView, CoordinatorLayout coordinator, LoadingIndicatorView progressBar, WebView webTnc) {
        this.rootView = rootView;
        this.coordinator = coordinator;
        this.progressBar = progressBar;
        this.webTnc = webTnc;
    }

    public CoordinatorLayout getRoot() {
      return rootView;
    }

    public static WebTncBinding bind(View view) {
        // The cast runs before any lookup, so a root that is not a CoordinatorLayout throws
        // ClassCastException even if both children exist.
        CoordinatorLayout coordinator = (CoordinatorLayout) view;
        int id = R.id.progress_bar;
        LoadingIndicatorView progressBar = ViewBindings.findChildViewById(view, id);
        if (progressBar != null) {
            // id is overwritten only after the progress bar is found. If progress_bar is present
            // but web_tnc is missing, the message names web_tnc; if progress_bar is missing, it
            // names progress_bar.
            id = R.id.web_tnc;
            WebView webTnc = ViewBindings.findChildViewById(view, id);
            if (webTnc != null) {
                return new WebTncBinding(coordinator, coordinator, progressBar, webTnc);
            }
        }
        // Reached whenever either lookup returned null, with id holding the one that failed.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
