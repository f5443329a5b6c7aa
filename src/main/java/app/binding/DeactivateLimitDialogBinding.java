/*
 * Maps the dialog_deactivate_limit layout onto four typed child views plus its RelativeLayout
 * root. Both inflate overloads inflate the layout and pass it to bind. bind looks up cancelTv,
 * messageTv, okTv and titleTv in that order and throws a NullPointerException naming the first id
 * it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class DeactivateLimitDialogBinding {
    public final LocoBrandColorTextView cancelTv;
    public final TextView messageTv;
    public final LocoBrandColorTextView okTv;
    private final RelativeLayout root;
    public final TextView titleTv;

    private DeactivateLimitDialogBinding(RelativeLayout root, LocoBrandColorTextView cancelTv, TextView messageTv, LocoBrandColorTextView okTv, TextView titleTv) {
        this.root = root;
        this.cancelTv = cancelTv;
        this.messageTv = messageTv;
        this.okTv = okTv;
        this.titleTv = titleTv;
    }

    public static DeactivateLimitDialogBinding bind(View view) {
        // id is updated before each lookup so that the final throw reports whichever id was being
        // searched when a check failed.
        int id = R.id.cancelTv;
        LocoBrandColorTextView cancelTv = (LocoBrandColorTextView) ViewBindings.findChildViewById(view, id);
        if (cancelTv != null) {
            id = R.id.messageTv;
            TextView messageTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (messageTv != null) {
                id = R.id.okTv;
                LocoBrandColorTextView okTv = (LocoBrandColorTextView) ViewBindings.findChildViewById(view, id);
                if (okTv != null) {
                    id = R.id.titleTv;
                    TextView titleTv = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleTv != null) {
                        // The root is cast to RelativeLayout, so bind accepts only a root of that
                        // type; any other root type fails here with a ClassCastException.
                        return new DeactivateLimitDialogBinding((RelativeLayout) view, cancelTv, messageTv, okTv, titleTv);
                    }
                }
            }
        }
        // Example: if okTv is missing, cancelTv and messageTv were already found, id holds
        // R.id.okTv, and the message ends with okTv's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates detached, with no parent to supply layout params and nothing to attach to.
     */
    public static DeactivateLimitDialogBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public RelativeLayout getRoot() {
        return this.root;
    }

    public static DeactivateLimitDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; the view is added below instead, which
        // requires a non-null viewGroup when the flag is true.
        View view = layoutInflater.inflate(R.layout.dialog_deactivate_limit, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }
}
