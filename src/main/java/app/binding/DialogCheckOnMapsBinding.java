/*
 * Locates the two required child views of an inflated dialog layout, a button and an address text
 * view, and holds them with the RelativeLayout root. Both inflate overloads end in bind, which
 * checks each view in turn and throws an exception naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

public final class DialogCheckOnMapsBinding {
    public final LocoButton btCheckMap;
    public final TextView detailedAddress;
    private final RelativeLayout rootView;

    private DialogCheckOnMapsBinding(RelativeLayout rootView, LocoButton btCheckMap,
            TextView detailedAddress) {
        this.rootView = rootView;
        this.btCheckMap = btCheckMap;
        this.detailedAddress = detailedAddress;
    }

    /**
     * The root must be a RelativeLayout or the cast fails. If bt_check_map is found but
     * detailed_address is not, id still holds R.id.detailed_address, so the message names that
     * missing view.
     */
    public static DialogCheckOnMapsBinding bind(View rootView) {
        String missingId;
        int id = R.id.bt_check_map;
        LocoButton btCheckMap = ViewBindings.findChildViewById(rootView, id);
        if (btCheckMap != null) {
            id = R.id.detailed_address;
            TextView detailedAddress = ViewBindings.findChildViewById(rootView, id);
            if (detailedAddress != null) {
                return new DialogCheckOnMapsBinding(
                    (RelativeLayout) rootView, btCheckMap, detailedAddress);
            }
        }
        missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static DialogCheckOnMapsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated unattached so bind gets the layout itself. parent may be null only
     * when attachToParent is false.
     */
    public static DialogCheckOnMapsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_check_on_maps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
