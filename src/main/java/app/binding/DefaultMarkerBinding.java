/*
 * Binds the map marker layout, exposing the root as layout, the marker image, and a nested binding
 * for the vehicle number chip include. bind casts the root first, so a root that is not a
 * ConstraintLayout throws ClassCastException before any id is checked.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class DefaultMarkerBinding {
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView and getRoot().
     */
    public final ConstraintLayout layout;

    public final SingleTextViewBinding3 vehicleNumberChip;

    public final ImageView markerImage;

    private DefaultMarkerBinding(ConstraintLayout rootView, ConstraintLayout layout,
            SingleTextViewBinding3 vehicleNumberChip, ImageView markerImage) {
        this.rootView = rootView;
        this.layout = layout;
        this.vehicleNumberChip = vehicleNumberChip;
        this.markerImage = markerImage;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static DefaultMarkerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DefaultMarkerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_default_marker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DefaultMarkerBinding bind(View rootView) {
        int id;
        missingId: {
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.layout_vehicle_number_chip;
            // The include is found as a plain View and then handed to SingleTextViewBinding3.bind;
            // any exception that call throws propagates unchanged out of this bind.
            View vehicleNumberChip = ViewBindings.findChildViewById(rootView, id);
            if (vehicleNumberChip == null) {
                break missingId;
            }
            SingleTextViewBinding3 binding_vehicleNumberChip = SingleTextViewBinding3.bind(vehicleNumberChip);

            id = R.id.marker_image;
            ImageView markerImage = ViewBindings.findChildViewById(rootView, id);
            if (markerImage == null) {
                break missingId;
            }

            // Only reached when both the chip and the image were found; rootView is cast again
            // here to the type that already passed the cast at the start.
            return new DefaultMarkerBinding((ConstraintLayout) rootView, layout, binding_vehicleNumberChip,
                    markerImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
