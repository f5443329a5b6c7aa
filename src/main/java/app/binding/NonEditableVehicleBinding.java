/*
 * Holds the two views of a layout with a text input field and its input layout. There is no
 * inflate method, so instances come only from bind on a view tree that already exists, such as one
 * included in another layout. bind stops at the first missing child and throws with its resource
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;
import androidx.viewbinding.ViewBindings;

public final class NonEditableVehicleBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LocoTextInputEditText etSelectedVehicle;

    @NonNull
    public final LocoTextInputLayout selectedVehicleInput;

    private NonEditableVehicleBinding(@NonNull LinearLayout rootView,
            @NonNull LocoTextInputEditText etSelectedVehicle,
            @NonNull LocoTextInputLayout selectedVehicleInput) {
        this.rootView = rootView;
        this.etSelectedVehicle = etSelectedVehicle;
        this.selectedVehicleInput = selectedVehicleInput;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NonEditableVehicleBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID for the error below.
        int id;
        missingId: {
            // et_selected_vehicle is checked first, so when both children are missing only this ID
            // appears in the message.
            id = R.id.et_selected_vehicle;
            LocoTextInputEditText etSelectedVehicle = ViewBindings.findChildViewById(rootView, id);
            if (etSelectedVehicle == null) {
                break missingId;
            }

            id = R.id.selected_vehicle_input;
            LocoTextInputLayout selectedVehicleInput = ViewBindings.findChildViewById(rootView, id);
            if (selectedVehicleInput == null) {
                break missingId;
            }

            // Both children were found. The root must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new NonEditableVehicleBinding((LinearLayout) rootView, etSelectedVehicle,
                    selectedVehicleInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
