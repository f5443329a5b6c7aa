/*
 * Binds a dialog layout whose root is a NestedScrollView holding a RecyclerView and a secondary
 * button. inflate builds the tree and passes it to bind. bind checks the two children and stores
 * them, or throws with the resource name of whichever is missing first.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import androidx.viewbinding.ViewBindings;

public final class VehicleDeviceDetailBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LocoSecondaryButton gotItButton;

    @NonNull
    public final RecyclerView deviceDetailList;

    /**
     * The constructor is private, so instances come only from bind, which passes views it has
     * already null-checked.
     */
    private VehicleDeviceDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull LocoSecondaryButton gotItButton, @NonNull RecyclerView deviceDetailList) {
        this.rootView = rootView;
        this.gotItButton = gotItButton;
        this.deviceDetailList = deviceDetailList;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout parameters here. Attaching depends on
        // attachToParent, and attaching with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_vehicle_and_device_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleDeviceDetailBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = R.id.got_it_btn;
            LocoSecondaryButton gotItButton = ViewBindings.findChildViewById(rootView, id);
            if (gotItButton == null) {
                break missingId;
            }

            // This list's ID is vehicle_and_device_detail_rv, and a missing list is reported under
            // that name.
            id = R.id.vehicle_and_device_detail_rv;
            RecyclerView deviceDetailList = ViewBindings.findChildViewById(rootView, id);
            if (deviceDetailList == null) {
                break missingId;
            }

            // Both children exist at this point. The root must be a NestedScrollView, or this cast
            // throws ClassCastException.
            return new VehicleDeviceDetailBinding((NestedScrollView) rootView, gotItButton,
                    deviceDetailList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
