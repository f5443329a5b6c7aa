/*
 * Gives typed access to the four text views of one item_comment row. inflate builds the row and
 * passes its root to bind, which finds each text view by id in order and throws, naming the id, on
 * the first one absent. The root is cast to ConstraintLayout and returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ItemCommentBinding {
    @NonNull
    public final LocoTextView commentByTv;

    @NonNull
    public final LocoTextView commentDescriptionTv;

    @NonNull
    public final LocoTextView dateTv;

    @NonNull
    public final LocoTextView userIconTv;

    /**
     * The row root, exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private so only bind, after all four lookups succeed, can create an instance.
     */
    private ItemCommentBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LocoTextView commentByTv,
            @NonNull final LocoTextView commentDescriptionTv,
            @NonNull final LocoTextView dateTv, @NonNull final LocoTextView userIconTv) {
        this.rootView = rootView;
        this.commentByTv = commentByTv;
        this.commentDescriptionTv = commentDescriptionTv;
        this.dateTv = dateTv;
        this.userIconTv = userIconTv;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params here; the row is added to it only
        // when attachToParent is true, and then the parent must be non-null.
        final var root = inflater.inflate(R.layout.item_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the first missing view can be named in the exception.
        int id;
        // Labeled block: any null lookup breaks out with id still naming that view, for example
        // R.id.date_tv if the date view is absent.
        missingId: {
            id = R.id.comment_by_tv;
            final LocoTextView commentByTv = ViewBindings.findChildViewById(rootView, id);
            if (commentByTv == null) {
                break missingId;
            }

            id = R.id.comment_description_tv;
            final LocoTextView commentDescriptionTv = ViewBindings.findChildViewById(rootView, id);
            if (commentDescriptionTv == null) {
                break missingId;
            }

            id = R.id.date_tv;
            final LocoTextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.user_icon_tv;
            final LocoTextView userIconTv = ViewBindings.findChildViewById(rootView, id);
            if (userIconTv == null) {
                break missingId;
            }

            // Reached only when all four lookups returned non-null, so every field of the new
            // binding is set.
            return new ItemCommentBinding((ConstraintLayout) rootView, commentByTv,
                    commentDescriptionTv, dateTv, userIconTv);
        }
        // Converts the failing numeric id to its resource name for the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
