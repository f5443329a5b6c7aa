/*
 * Binds the language selection screen: a heading, a RecyclerView, and two includes, a button
 * layout and a loader, each wrapped in its own binding. bind finds each include as a plain View
 * and passes it to that binding's bind. Failures inside those nested binds therefore surface from
 * here unchanged. The ConstraintLayout root is cast only when building the result.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class SelectLanguageBinding {
    private final ConstraintLayout rootView;

    /**
     * Wraps the include under R.id.button_layout; its inner views are reached through this
     * binding, not through fields here.
     */
    public final ItemButtonBinding buttonLayout;

    public final TextView languageHeadText;

    public final ViewLoaderBinding loader;

    /** The same view under its id's name. */
    public final ViewLoaderBinding llLoader;

    public final RecyclerView recyclerView;

    private SelectLanguageBinding(ConstraintLayout rootView, ItemButtonBinding buttonLayout, TextView languageHeadText,
            ViewLoaderBinding loader, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.buttonLayout = buttonLayout;
        this.languageHeadText = languageHeadText;
        this.loader = loader;
        this.llLoader = loader;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SelectLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelectLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached and added by hand, so bind receives the screen root itself; a null
        // parent with attachToParent true throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fragment_select_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SelectLanguageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_layout;
            // A null here ends the block before ItemButtonBinding.bind runs, so the nested binder
            // is never given null.
            View buttonLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonLayout == null) {
                break missingId;
            }
            ItemButtonBinding binding_buttonLayout = ItemButtonBinding.bind(buttonLayout);

            id = R.id.language_head_textview;
            TextView languageHeadText = ViewBindings.findChildViewById(rootView, id);
            if (languageHeadText == null) {
                break missingId;
            }

            id = R.id.ll_loader;
            // Checked after the heading, so if both the heading and the loader are missing,
            // language_head_textview is the id reported.
            View loader = ViewBindings.findChildViewById(rootView, id);
            if (loader == null) {
                break missingId;
            }
            ViewLoaderBinding binding_loader = ViewLoaderBinding.bind(loader);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only after both nested binds and all four lookups succeeded.
            return new SelectLanguageBinding((ConstraintLayout) rootView, binding_buttonLayout, languageHeadText,
                    binding_loader, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
