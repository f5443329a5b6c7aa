/*
 * Wraps the web-page screen layout. The inflate overloads build the view tree and pass it to bind.
 * bind looks up the loading indicator, the web view and the toolbar include, and exposes them as
 * final fields beside the root ConstraintLayout. The toolbar include is exposed as its own
 * binding, which AppBarLayoutBinding.bind builds from the included view. Lookups follow a fixed
 * order, and the first view not found ends binding with a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class ActivityWebGeneralBinding {
    public final LoadingIndicatorView generalWebProgressBar;
    public final WebView generalWebView;
    /**
     * Private and reached only through getRoot; it is the view given to bind, cast to
     * ConstraintLayout after all three lookups succeed.
     */
    private final ConstraintLayout rootView;
    public final AppBarLayoutBinding toolLayout;

    private ActivityWebGeneralBinding(ConstraintLayout rootView, LoadingIndicatorView generalWebProgressBar, WebView generalWebView, AppBarLayoutBinding toolLayout) {
        this.rootView = rootView;
        this.generalWebProgressBar = generalWebProgressBar;
        this.generalWebView = generalWebView;
        this.toolLayout = toolLayout;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityWebGeneralBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, and this method adds the root itself, so a
     * true attachToParent needs a non-null parent. The one-argument overload passes null and
     * false, so it never attaches.
     */
    public static ActivityWebGeneralBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_web_general, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityWebGeneralBinding bind(View rootView) {
        // id always holds the view being sought, so the failure path can name it. For example, if
        // the progress bar is found but the web view is not, id is R.id.general_web_view when the
        // throw runs.
        int id = R.id.general_web_progress_bar;
        LoadingIndicatorView generalWebProgressBar = (LoadingIndicatorView) ViewBindings.findChildViewById(rootView, R.id.general_web_progress_bar);
        if (generalWebProgressBar != null) {
            id = R.id.general_web_view;
            WebView generalWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.general_web_view);
            if (generalWebView != null) {
                id = R.id.tool;
                View toolLayout = ViewBindings.findChildViewById(rootView, R.id.tool);
                if (toolLayout != null) {
                    AppBarLayoutBinding appBarLayoutBinding = AppBarLayoutBinding.bind(toolLayout);
                    return new ActivityWebGeneralBinding((ConstraintLayout) rootView, generalWebProgressBar, generalWebView, appBarLayoutBinding);
                }
            }
        }
        // Reached only after a null lookup; getResourceName gives the package:type/entry form of
        // the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
