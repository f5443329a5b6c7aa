/*
 * Binds the landscape video player screen: a ConstraintLayout root containing an included video
 * widget. inflate builds activity_video_player_landscape and calls bind. bind finds the include by
 * id and wraps it with VideoWidgetBinding.bind, so the include's own children are reached through
 * that wrapper.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class VideoPlayerLandscapeBinding {
  private final ConstraintLayout rootView;

  public final VideoWidgetBinding videoFragmentContainer;

  private VideoPlayerLandscapeBinding(ConstraintLayout rootView,
      VideoWidgetBinding videoFragmentContainer) {
    this.rootView = rootView;
    this.videoFragmentContainer = videoFragmentContainer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VideoPlayerLandscapeBinding inflate(LayoutInflater inflater) {
    // Null parent and no attachment, so the root comes back unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  public static VideoPlayerLandscapeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_player_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoPlayerLandscapeBinding bind(View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.loco_promo_video_view_fragment_container;
      // Kept as a plain View because only the wrapper returned by VideoWidgetBinding.bind is
      // stored.
      View videoFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoFragmentContainer == null) {
        break missingId;
      }
      VideoWidgetBinding binding_videoFragmentContainer = VideoWidgetBinding.bind(videoFragmentContainer);

      return new VideoPlayerLandscapeBinding((ConstraintLayout) rootView,
          binding_videoFragmentContainer);
    }
    // Only a missing loco_promo_video_view_fragment_container leads here; errors inside
    // VideoWidgetBinding.bind leave from that call instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
