/*
 * Holds direct references to the six required child views of the KYC status dialog layout and to
 * its root. Both inflate overloads build the tree and hand it to bind. bind looks the children up
 * one by one and returns a binding only if every one is present; otherwise it throws, naming the
 * first absent id. The one-argument inflate inflates with no parent and leaves the view detached
 * for the caller to place.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

import androidx.viewbinding.ViewBindings;

public final class DialogKycStatusBinding {
    public final LocoBrandColorTextView buttonOk;
    public final ImageView closeDialog;
    public final TextView description;
    public final TextView heading;
    public final ImageView image;
    public final View line;
    private final ConstraintLayout rootView;

    private DialogKycStatusBinding(ConstraintLayout rootView, LocoBrandColorTextView buttonOk, ImageView closeDialog, TextView description, TextView heading, ImageView image, View line) {
        this.rootView = rootView;
        this.buttonOk = buttonOk;
        this.closeDialog = closeDialog;
        this.description = description;
        this.heading = heading;
        this.image = image;
        this.line = line;
    }

    public static DialogKycStatusBinding bind(View rootView) {

        // id is advanced before every lookup so that, on failure, it names the view whose lookup
        // returned null; e.g. it is R.id.heading when button_ok, close_dialog and description were
        // found but heading was not.
        int id = R.id.button_ok;
        LocoBrandColorTextView buttonOk = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, R.id.button_ok);
        if (buttonOk != null) {
            id = R.id.close_dialog;
            ImageView closeDialog = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_dialog);
            if (closeDialog != null) {
                id = R.id.description;
                TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
                if (description != null) {
                    id = R.id.heading;
                    TextView heading = (TextView) ViewBindings.findChildViewById(rootView, R.id.heading);
                    if (heading != null) {
                        id = R.id.image;
                        ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
                        if (image != null) {
                            id = R.id.line;
                            // line is kept as a plain View, so no cast is made and a view of any
                            // type with this id is accepted.
                            View line = ViewBindings.findChildViewById(rootView, R.id.line);
                            // Every nested check has passed by this point. The top view must be a
                            // ConstraintLayout or the cast throws ClassCastException.
                            if (line != null) {                        return new DialogKycStatusBinding( (ConstraintLayout) rootView, buttonOk, closeDialog, description, heading, image, line);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the tracked numeric id into its full resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passes a null parent with attachToParent false, so the inflated view gets no parent layout
     * parameters and is not added anywhere.
     */
    public static DialogKycStatusBinding inflate(LayoutInflater inflater) {

        return inflate(inflater, null, false);

    }

    public static DialogKycStatusBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {

        // parent is never used as the attach target during inflation. When attachToParent is true,
        // the root is added with addView afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_kyc_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);

    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
