package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;
import androidx.viewbinding.ViewBindings;

/**
 * Binds an already inflated loading view; there is no inflate or getRoot, so the root is reached
 * through container.
 */
public final class LoadingStateBinding {
    private final ConstraintLayout rootView;

    public final LocoProgressBar loadingIndicator;

    public final LocoImageView mobilizeTruckImage;

    public final ConstraintLayout container;

    public final LocoTextView subtitleText;

    public final LocoTextView titleText;

    private LoadingStateBinding(ConstraintLayout rootView, LocoProgressBar loadingIndicator,
            LocoImageView mobilizeTruckImage, ConstraintLayout container, LocoTextView subtitleText,
            LocoTextView titleText) {
        this.rootView = rootView;
        this.loadingIndicator = loadingIndicator;
        this.mobilizeTruckImage = mobilizeTruckImage;
        this.container = container;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    /**
     * The root must be a ConstraintLayout; it is cast twice, once as container and once for
     * rootView.
     */
    public ConstraintLayout getRoot() {
      return rootView;
    }

    public static LoadingStateBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.loading_indicator;
            LocoProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
            if (loadingIndicator == null) {
                break missingId;
            }

            id = R.id.mobilize_truck_iv;
            LocoImageView mobilizeTruckImage = ViewBindings.findChildViewById(rootView, id);
            if (mobilizeTruckImage == null) {
                break missingId;
            }

            // A cast between lookups; it does not change id, so a later break reports the right
            // view.
            ConstraintLayout container = (ConstraintLayout) rootView;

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

            return new LoadingStateBinding((ConstraintLayout) rootView, loadingIndicator, mobilizeTruckImage,
                    container, subtitleText, titleText);
        }
        // Reached only by a break, with id set to the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
