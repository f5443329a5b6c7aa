/*
 * Maps the marker_info_window layout, a LinearLayout with three text views, onto typed fields.
 * bind finds the description, sub_title and title views in that order and builds the binding only
 * when all three exist. The inflate overloads inflate the layout and pass it to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class MarkerInfoWindowBinding {
    /**
     * Holds the view with id description; the field name adds a suffix that the id lacks.
     */
    public final TextView descriptionTv;
    private final LinearLayout root;
    public final TextView subTitleTv;
    public final TextView titleTv;

    /** The same view under its id's name. */
    public final TextView title;

    private MarkerInfoWindowBinding(LinearLayout root, TextView descriptionTv, TextView subTitleTv, TextView titleTv) {
        this.root = root;
        this.descriptionTv = descriptionTv;
        this.subTitleTv = subTitleTv;
        this.titleTv = titleTv;
        // title and titleTv end up referencing one TextView, so a change made through either is
        // visible through the other.
        this.title = titleTv;
    }

    public static MarkerInfoWindowBinding bind(View view) {
        int id = R.id.description;
        TextView descriptionTv = (TextView) ViewBindings.findChildViewById(view, id);
        if (descriptionTv != null) {
            id = R.id.sub_title;
            TextView subTitleTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (subTitleTv != null) {
                id = R.id.title;
                TextView titleTv = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleTv != null) {
                    return new MarkerInfoWindowBinding((LinearLayout) view, descriptionTv, subTitleTv, titleTv);
                }
            }
        }
        // Example: when sub_title is missing, id still holds R.id.sub_title, and the
        // NullPointerException names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates without a parent, so the view is neither attached nor given parent-based layout
     * params.
     */
    public static MarkerInfoWindowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MarkerInfoWindowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater receives the parent only for layout params; attaching is done below and
        // needs a non-null viewGroup when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.marker_info_window, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
