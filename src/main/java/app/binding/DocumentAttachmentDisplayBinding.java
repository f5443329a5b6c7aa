/*
 * Gives typed access to the views of the activity_document_attachment_display layout: a pager, two
 * arrow images and an included toolbar. Either inflate overload builds the tree and hands it to
 * bind, which resolves each id in order and throws on the first one it cannot find. The included
 * toolbar view is wrapped in a ToolbarBinding, so its children are checked as well. The root is
 * cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlevio.R;

public final class DocumentAttachmentDisplayBinding {
    @NonNull
    public final ViewPager2 documentDisplayViewPager;

    @NonNull
    public final ImageView nextArrowIv;

    @NonNull
    public final ImageView previousArrowIv;

    /**
     * A nested binding for the included toolbar; its own bind has already checked that layout's
     * children.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    private final ConstraintLayout rootView;

    private DocumentAttachmentDisplayBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final ViewPager2 documentDisplayViewPager,
            @NonNull final ImageView nextArrowIv, @NonNull final ImageView previousArrowIv,
            @NonNull final ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.documentDisplayViewPager = documentDisplayViewPager;
        this.nextArrowIv = nextArrowIv;
        this.previousArrowIv = previousArrowIv;
        this.toolbar = toolbar;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DocumentAttachmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the root gets no layout params from a
        // parent and the caller must add it to a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DocumentAttachmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens below, and requires a
        // non-null parent when attachToParent is true.
        final var root = inflater.inflate(R.layout.activity_document_attachment_display, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DocumentAttachmentDisplayBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the first missing view can be named in the exception.
        int id;
        // Lookups run in field order, so when several views are missing the exception names the
        // first one in this sequence.
        missingId: {
            id = R.id.document_display_view_pager;
            final ViewPager2 documentDisplayViewPager = ViewBindings.findChildViewById(rootView, id);
            if (documentDisplayViewPager == null) {
                break missingId;
            }

            id = R.id.next_arrow_iv;
            final ImageView nextArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (nextArrowIv == null) {
                break missingId;
            }

            id = R.id.previous_arrow_iv;
            final ImageView previousArrowIv = ViewBindings.findChildViewById(rootView, id);
            if (previousArrowIv == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Looked up as a plain View and converted by ToolbarBinding.bind, which throws if the
            // toolbar layout is missing one of its own views.
            final View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            final ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            return new DocumentAttachmentDisplayBinding((ConstraintLayout) rootView, documentDisplayViewPager, nextArrowIv, previousArrowIv, binding_toolbar);
        }
        // The id still holds the lookup that failed, giving a message such as "Missing required
        // view with ID: " followed by the resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
