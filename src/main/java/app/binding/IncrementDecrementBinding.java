/*
 * Binds a layout holding two image controls, an editable text field, and title, subtitle and error
 * texts. The one-argument inflate delegates to the three-argument form, which inflates and then
 * calls bind. bind finds the six children in turn and returns the binding only when all are
 * present. Otherwise it throws naming the first absent ID. contentLayout and the root are the same
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import androidx.viewbinding.ViewBindings;

public final class IncrementDecrementBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LocoImageView decreaseButton;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final LocoTextView errorText;

    @NonNull
    public final LocoImageView increaseButton;

    /**
     * Set from the same cast root that getRoot returns, so both names reach one ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LocoTextView subtitleText;

    @NonNull
    public final LocoTextView titleText;

    private IncrementDecrementBinding(@NonNull ConstraintLayout rootView,
            @NonNull LocoImageView decreaseButton, @NonNull AppCompatEditText editText,
            @NonNull LocoTextView errorText, @NonNull LocoImageView increaseButton,
            @NonNull ConstraintLayout contentLayout, @NonNull LocoTextView subtitleText,
            @NonNull LocoTextView titleText) {
        this.rootView = rootView;
        this.decreaseButton = decreaseButton;
        this.editText = editText;
        this.errorText = errorText;
        this.increaseButton = increaseButton;
        this.contentLayout = contentLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncrementDecrementBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's own layout_* attributes are not turned into layout parameters
        // until the view is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncrementDecrementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_increment_decrement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncrementDecrementBinding bind(@NonNull View rootView) {
        // A missing required view breaks out with its ID for the error below.
        int id;
        missingId: {
            // Lookup order decides which ID is reported when several are missing. For example,
            // with both edit_text and title_tv absent, the message names edit_text because its
            // check runs first.
            id = R.id.decrease_tv;
            LocoImageView decreaseButton = ViewBindings.findChildViewById(rootView, id);
            if (decreaseButton == null) {
                break missingId;
            }

            id = R.id.edit_text;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.error_tv;
            LocoTextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.increase_tv;
            LocoImageView increaseButton = ViewBindings.findChildViewById(rootView, id);
            if (increaseButton == null) {
                break missingId;
            }

            // The root is cast here before subtitle_tv and title_tv are checked. A root that is
            // not a ConstraintLayout therefore throws ClassCastException ahead of any later
            // missing-view error.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.subtitle_tv;
            LocoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.title_tv;
            LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // All six lookups passed. The root is cast a second time for the private rootView
            // field.
            return new IncrementDecrementBinding((ConstraintLayout) rootView, decreaseButton,
                    editText, errorText, increaseButton, contentLayout, subtitleText, titleText);
        }
        // Turns the stored ID into its resource name, for example one ending in id/error_tv, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
