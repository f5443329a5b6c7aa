/*
 * Binds one template list row: name and count texts plus an arrow image, under a ConstraintLayout
 * root. Only the three-argument inflate exists. bind checks arrow, count, then name, and throws
 * for the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class TemplatesListItemBinding {
    private final ConstraintLayout rootView;

    public final ImageView arrow;

    /** The same view under its id's name. */
    public final ImageView arrowIv;

    public final TextView templateCountText;

    public final TextView templateNameText;

    private TemplatesListItemBinding(ConstraintLayout rootView, ImageView arrow, TextView templateCountText,
            TextView templateNameText) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.arrowIv = arrow;
        this.templateCountText = templateCountText;
        this.templateNameText = templateNameText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TemplatesListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the row itself and bind receives it;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_templates_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TemplatesListItemBinding bind(View rootView) {
        int id;
        missingId: {
            // If all three children are absent, the message names arrow_iv, because it is tried
            // first.
            id = R.id.arrow_iv;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = R.id.template_count_tv;
            TextView templateCountText = ViewBindings.findChildViewById(rootView, id);
            if (templateCountText == null) {
                break missingId;
            }

            id = R.id.template_name_tv;
            TextView templateNameText = ViewBindings.findChildViewById(rootView, id);
            if (templateNameText == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a ConstraintLayout fails only once
            // all three children were found.
            return new TemplatesListItemBinding((ConstraintLayout) rootView, arrow, templateCountText,
                    templateNameText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
