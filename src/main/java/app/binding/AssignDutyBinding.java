/*
 * Wraps an inflated assign-duty dialog layout and keeps direct references to its button, list and
 * search field, so callers do not repeat view lookups. Both inflate overloads build the view tree
 * and pass it to bind. bind finds each required child and builds the instance, and it can also be
 * called alone on a tree inflated elsewhere. If any required child is absent, construction stops
 * with an exception that names that child's ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import androidx.viewbinding.ViewBindings;

public final class AssignDutyBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LocoBrandColorTextView button;

    @NonNull
    public final ListView listView;

    @NonNull
    public final SearchView searchView;

    private AssignDutyBinding(@NonNull LinearLayout rootView,
            @NonNull LocoBrandColorTextView button, @NonNull ListView listView,
            @NonNull SearchView searchView) {
        this.rootView = rootView;
        this.button = button;
        this.listView = listView;
        this.searchView = searchView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssignDutyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssignDutyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply the root's layout parameters.
        // Attaching to parent is a separate step below.
        View root = inflater.inflate(R.layout.dialog_assign_duty, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call on null throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssignDutyBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID for the error below.
        int id;
        missingId: {
            // id is set before each lookup so that a break leaves it holding the ID that failed. A
            // new lookup added without this step would report the previous child's ID.
            id = R.id.button;
            LocoBrandColorTextView button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.listview;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.search_view;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            // The cast runs only after every child was found. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new AssignDutyBinding((LinearLayout) rootView, button, listView, searchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
