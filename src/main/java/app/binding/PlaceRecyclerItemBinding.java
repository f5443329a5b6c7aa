/*
 * Maps the place_recycler_item_layout layout, a LinearLayout with an address text view and an area
 * text view, onto typed fields. inflate inflates the layout under an optional parent and passes it
 * to bind. bind finds both text views, throws a NullPointerException naming the first one missing,
 * and otherwise stores the root twice.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class PlaceRecyclerItemBinding {
    /**
     * Same object as root, taken from the view passed to bind rather than found by id.
     */
    public final LinearLayout container;
    public final TextView placeAddressTv;
    public final TextView placeAreaTv;
    private final LinearLayout root;

    private PlaceRecyclerItemBinding(LinearLayout root, TextView placeAddressTv, TextView placeAreaTv, LinearLayout container) {
        this.root = root;
        this.placeAddressTv = placeAddressTv;
        this.placeAreaTv = placeAreaTv;
        this.container = container;
    }

    public static PlaceRecyclerItemBinding bind(View view) {
        int id = R.id.place_address_tv;
        TextView placeAddressTv = (TextView) ViewBindings.findChildViewById(view, id);
        if (placeAddressTv != null) {
            id = R.id.place_area_tv;
            TextView placeAreaTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (placeAreaTv != null) {
                // The root view also serves as the container.
                LinearLayout linearLayout = (LinearLayout) view;
                return new PlaceRecyclerItemBinding(linearLayout, placeAddressTv, placeAreaTv, linearLayout);
            }
        }
        // Example: if place_address_tv is found but place_area_tv is not, id holds
        // R.id.place_area_tv and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static PlaceRecyclerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent supplies layout params, while the decision to attach stays with the check
        // below.
        View view = layoutInflater.inflate(R.layout.place_recycler_item_layout, viewGroup, false);
        // A true flag with a null viewGroup makes addView fail with a NullPointerException.
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public LinearLayout getRoot() {
        return this.root;
    }
}
