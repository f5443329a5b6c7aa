/*
 * Inflates or binds the add-new item layout and exposes its root, icon and title as typed fields.
 * inflate builds the tree from item_add_new and hands it to bind. bind checks the icon id, then
 * the title id, and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class ItemAddNewBinding {
    private final ConstraintLayout root;

    /**
     * Not looked up by id: bind stores the root view itself here, so container and getRoot return
     * the same object.
     */
    public final ConstraintLayout container;

    public final ImageView addIcon;

    public final TextView titleText;

    /** The same view under its id's name. */
    public final TextView titleTv;

    private ItemAddNewBinding(ConstraintLayout root, ConstraintLayout container,
            ImageView addIcon, TextView titleText) {
        this.root = root;
        this.container = container;
        this.addIcon = addIcon;
        this.titleText = titleText;
        this.titleTv = titleText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemAddNewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without adding
        // the view. The view is added afterwards only on request, and then parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.item_add_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAddNewBinding bind(View rootView) {
        // This cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException ahead of any missing-id error.
        ConstraintLayout container = (ConstraintLayout) rootView;

        int id;
        missingId: {
            id = R.id.iv_add;
            ImageView addIcon = ViewBindings.findChildViewById(rootView, id);
            if (addIcon == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ItemAddNewBinding((ConstraintLayout) rootView, container, addIcon, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
