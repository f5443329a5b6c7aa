/*
 * Gives typed access to the fragment_view_report layout: an orientation icon, the card holding it
 * and a PDFView from the barteksc PDF viewer library. inflate builds the tree and hands it to
 * bind, which looks up the three views in order and throws with the resource name of the first
 * missing id. The root is cast to ConstraintLayout and returned by getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoCardView;
import com.ixlevio.common.widget.LocoBrandColorImageView;

public final class ViewReportBinding {
    @NonNull
    public final LocoBrandColorImageView orientationIcon;

    @NonNull
    public final LocoCardView orientationView;

    /**
     * The PDFView from the barteksc library; loading and rendering documents go through this view.
     */
    @NonNull
    public final PDFView pdfView;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private so only bind can construct it, after all three lookups succeed.
     */
    private ViewReportBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LocoBrandColorImageView orientationIcon,
            @NonNull final LocoCardView orientationView, @NonNull final PDFView pdfView) {
        this.rootView = rootView;
        this.orientationIcon = orientationIcon;
        this.orientationView = orientationView;
        this.pdfView = pdfView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout params during inflation; attaching is a separate addView
        // that needs a non-null parent when attachToParent is true.
        final var root = inflater.inflate(R.layout.fragment_view_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewReportBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so the first missing view can be named in the exception.
        int id;
        // A null lookup breaks out of this block with id holding that view's id, which the code
        // after the block turns into a message.
        missingId: {
            id = R.id.orientation_icon;
            final LocoBrandColorImageView orientationIcon = ViewBindings.findChildViewById(rootView, id);
            if (orientationIcon == null) {
                break missingId;
            }

            id = R.id.orientation_view;
            final LocoCardView orientationView = ViewBindings.findChildViewById(rootView, id);
            if (orientationView == null) {
                break missingId;
            }

            id = R.id.pdf_view;
            final PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
            if (pdfView == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // ConstraintLayout.
            return new ViewReportBinding((ConstraintLayout) rootView, orientationIcon,
                    orientationView, pdfView);
        }
        // Turns the failing numeric id into its resource name for the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
