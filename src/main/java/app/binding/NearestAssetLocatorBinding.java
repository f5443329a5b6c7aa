/*
 * Binds a fragment layout made of an included layout bound as VehicleMapBinding, an edit-location
 * LinearLayout, a fragment container, a progress bar and a search-location text. inflate builds
 * the tree and passes it to bind. bind resolves the five children in a fixed order and throws with
 * the resource name of the first one absent, or otherwise returns an instance whose fields are all
 * set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;
import androidx.viewbinding.ViewBindings;

public final class NearestAssetLocatorBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding, not a View. The included layout's children are reached through this
     * object, not through lookups on this root.
     */
    @NonNull
    public final VehicleMapBinding commonNalLayout;

    @NonNull
    public final LinearLayout editLocationLayout;

    @NonNull
    public final FragmentContainerView mapConfigContainer;

    @NonNull
    public final LocoProgressBar progressBar;

    @NonNull
    public final TextView searchLocationText;

    private NearestAssetLocatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull VehicleMapBinding commonNalLayout,
            @NonNull LinearLayout editLocationLayout,
            @NonNull FragmentContainerView mapConfigContainer,
            @NonNull LocoProgressBar progressBar, @NonNull TextView searchLocationText) {
        this.rootView = rootView;
        this.commonNalLayout = commonNalLayout;
        this.editLocationLayout = editLocationLayout;
        this.mapConfigContainer = mapConfigContainer;
        this.progressBar = progressBar;
        this.searchLocationText = searchLocationText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NearestAssetLocatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NearestAssetLocatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. The parent, when given, only supplies layout parameters until the
        // addView call below.
        View root = inflater.inflate(R.layout.fragment_nearest_asset_locator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NearestAssetLocatorBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = R.id.common_nal_layout;
            // The include is null-checked before VehicleMapBinding.bind sees it, so its absence is
            // reported under common_nal_layout.
            View commonNalLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonNalLayout == null) {
                break missingId;
            }
            // The wrapped binding is what gets stored. The raw View found above is not kept in any
            // field.
            VehicleMapBinding commonNalLayout1 = VehicleMapBinding.bind(commonNalLayout);

            id = R.id.edit_location_layout;
            LinearLayout editLocationLayout = ViewBindings.findChildViewById(rootView, id);
            if (editLocationLayout == null) {
                break missingId;
            }

            id = R.id.map_config_container;
            FragmentContainerView mapConfigContainer = ViewBindings.findChildViewById(rootView, id);
            if (mapConfigContainer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            LocoProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.search_location;
            TextView searchLocationText = ViewBindings.findChildViewById(rootView, id);
            if (searchLocationText == null) {
                break missingId;
            }

            // Reached only when all five children were found. A root that is not a
            // ConstraintLayout throws ClassCastException at this cast.
            return new NearestAssetLocatorBinding((ConstraintLayout) rootView, commonNalLayout1,
                    editLocationLayout, mapConfigContainer, progressBar, searchLocationText);
        }
        // id still holds the last value assigned before the break, which is the ID of the child
        // whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
