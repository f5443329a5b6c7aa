/*
 * Binds the geofence item layout into a holder with typed fields: a RelativeLayout root and three
 * text views. inflate creates the tree from item_geofence and delegates to bind. bind looks up
 * date, geofence_name and label in that order and throws a NullPointerException naming the first
 * id that is not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class ItemGeofenceBinding {
    private final RelativeLayout root;

    public final TextView dateText;

    public final TextView geofenceNameText;

    public final TextView labelText;

    private ItemGeofenceBinding(RelativeLayout root, TextView dateText, TextView geofenceNameText,
            TextView labelText) {
        this.root = root;
        this.dateText = dateText;
        this.geofenceNameText = geofenceNameText;
        this.labelText = labelText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static ItemGeofenceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so parent only supplies layout parameters.
        // attachToParent then decides whether the view is added, and when it is true parent must
        // be non-null.
        View root = inflater.inflate(R.layout.item_geofence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGeofenceBinding bind(View rootView) {
        int id;
        missingId: {
            // If both date and label are missing, only date appears in the exception, because the
            // block exits at the first null.
            id = R.id.date;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.geofence_name;
            TextView geofenceNameText = ViewBindings.findChildViewById(rootView, id);
            if (geofenceNameText == null) {
                break missingId;
            }

            id = R.id.label;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The root cast runs only after all three lookups succeed, and it throws
            // ClassCastException if the bound view is not a RelativeLayout.
            return new ItemGeofenceBinding((RelativeLayout) rootView, dateText, geofenceNameText,
                    labelText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
