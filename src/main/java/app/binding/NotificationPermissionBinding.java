/*
 * Binds a dialog layout with a title text, a description text, a primary button and a skip text.
 * inflate creates the tree, and bind looks up the four children in order. bind throws with the
 * resource name of the first absent child, or otherwise stores all four. The description and the
 * title are each exposed under two field names that refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class NotificationPermissionBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LocoTextView descriptionText;

    /** The same view under its id's name. */
    public final LocoTextView descriptionTv;

    @NonNull
    public final LocoPrimaryButton notificationButton;

    @NonNull
    public final LocoTextView skipText;

    @NonNull
    public final LocoTextView titleText;

    /** The same view under its id's name. */
    public final LocoTextView titleTv;

    private NotificationPermissionBinding(@NonNull ConstraintLayout rootView,
            @NonNull LocoTextView descriptionText,
            @NonNull LocoPrimaryButton notificationButton, @NonNull LocoTextView skipText,
            @NonNull LocoTextView titleText) {
        this.rootView = rootView;
        this.descriptionText = descriptionText;
        // descriptionTv receives the same reference, so setting text through either field changes
        // the one view.
        this.descriptionTv = descriptionText;
        this.notificationButton = notificationButton;
        this.skipText = skipText;
        this.titleText = titleText;
        // titleTv and titleText are one object, the view found under R.id.title_tv.
        this.titleTv = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationPermissionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The dialog layout is inflated unattached, and the attach flag below decides whether
        // parent receives it.
        View root = inflater.inflate(R.layout.dialog_notification_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotificationPermissionBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID for the error below.
        int id;
        missingId: {
            id = R.id.description_tv;
            LocoTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            // This field's name does not match its resource ID, which is get_notification_btn. A
            // missing button is reported under that ID.
            id = R.id.get_notification_btn;
            LocoPrimaryButton notificationButton = ViewBindings.findChildViewById(rootView, id);
            if (notificationButton == null) {
                break missingId;
            }

            id = R.id.skip_tv;
            LocoTextView skipText = ViewBindings.findChildViewById(rootView, id);
            if (skipText == null) {
                break missingId;
            }

            id = R.id.title_tv;
            LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // Only reached after all four lookups passed. The root must be a ConstraintLayout, or
            // the cast throws ClassCastException.
            return new NotificationPermissionBinding((ConstraintLayout) rootView, descriptionText,
                    notificationButton, skipText, titleText);
        }
        // Produces the missing child's resource name. For example, the message ends in id/skip_tv
        // when the skip text is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
