/*
 * Binds the searchable code list dialog layout: a header text, a RecyclerView and a filled search
 * view, all held under a LinearLayoutCompat root. inflate builds the tree and passes it to bind.
 * bind finds the three children in order and returns the binding, or throws with the resource name
 * of the first child that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSearchViewFilled;
import com.ixlevio.common.newWidgets.LocoTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogSubscriptionsCodeListBinding {
    public final LocoTextView header;
    public final RecyclerView recyclerView;
    public final LocoSearchViewFilled searchView;
    private final LinearLayoutCompat rootView;

    private DialogSubscriptionsCodeListBinding(LinearLayoutCompat rootView, LocoTextView header, RecyclerView recyclerView, LocoSearchViewFilled searchView) {
        this.rootView = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
    }

    public static DialogSubscriptionsCodeListBinding bind(View rootView) {

        // id always holds the id of the lookup being tried, so the throw below reports, for
        // example, R.id.recycler_view when the header was found but the list was not.
        int id = R.id.header_tv;
        LocoTextView header = (LocoTextView) ViewBindings.findChildViewById(rootView, R.id.header_tv);
        if (header != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.subscription_search_view;
                LocoSearchViewFilled searchView = (LocoSearchViewFilled) ViewBindings.findChildViewById(rootView, R.id.subscription_search_view);
                // Reached only after all three views were found. Here the top view must be a
                // LinearLayoutCompat, unlike the ConstraintLayout roots of the other bindings.
                if (searchView != null) {                        return new DialogSubscriptionsCodeListBinding( (LinearLayoutCompat) rootView, header, recyclerView, searchView);
                }
            }
        }
        // Builds the message from the resource name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent and does not attach, leaving the caller to add the view.
     */
    public static DialogSubscriptionsCodeListBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    public static DialogSubscriptionsCodeListBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {

        // The tree is inflated unattached and then added with addView only if asked, so a non-null
        // parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_subscriptions_code_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
