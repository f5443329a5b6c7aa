/*
 * Binds a video widget layout with a ConstraintLayout root that holds two player views, a loader
 * animation, four image buttons and an inner container. Both inflate overloads end in bind. bind
 * checks eight child ids in order, throws on the first one missing, and otherwise returns a
 * binding with every field non-null. The root is stored twice, as rootView and as videoViewLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;

public final class VideoWidgetBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView videoPlayer;

  @NonNull
  public final VideoView liveStreamVideoView;

  @NonNull
  public final LottieAnimationView loaderAnimation;

  @NonNull
  public final LocoImageView videoConfigureButton;

  @NonNull
  public final LocoImageView videoFullscreenButton;

  @NonNull
  public final LocoImageView videoPlayButton;

  @NonNull
  public final LocoImageView videoSoundButton;

  @NonNull
  public final ConstraintLayout videoViewCl;

  /**
   * The same object as the root, taken from bind's cast rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout videoViewLayout;

  /**
   * Takes the views in the same order as the fields are declared; the root arrives both first and
   * last.
   */
  private VideoWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull PlayerView videoPlayer,
      @NonNull VideoView liveStreamVideoView, @NonNull LottieAnimationView loaderAnimation,
      @NonNull LocoImageView videoConfigureButton, @NonNull LocoImageView videoFullscreenButton,
      @NonNull LocoImageView videoPlayButton, @NonNull LocoImageView videoSoundButton,
      @NonNull ConstraintLayout videoViewCl, @NonNull ConstraintLayout videoViewLayout) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
    this.liveStreamVideoView = liveStreamVideoView;
    this.loaderAnimation = loaderAnimation;
    this.videoConfigureButton = videoConfigureButton;
    this.videoFullscreenButton = videoFullscreenButton;
    this.videoPlayButton = videoPlayButton;
    this.videoSoundButton = videoSoundButton;
    this.videoViewCl = videoViewCl;
    this.videoViewLayout = videoViewLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params, and the
    // root is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so the root is added to the parent at most once, in the next step.
    View root = inflater.inflate(R.layout.layout_video_widget, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind may throw for a missing child after the root has already been attached.
    return bind(root);
  }

  @NonNull
  public static VideoWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break leaves it naming the failed view. For
    // example, if exo_video_player and live_stream_video_view exist but loader_la does not, the
    // message names loader_la.
    missingId: {
      id = R.id.exo_video_player;
      PlayerView videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      id = R.id.live_stream_video_view;
      VideoView liveStreamVideoView = ViewBindings.findChildViewById(rootView, id);
      if (liveStreamVideoView == null) {
        break missingId;
      }

      id = R.id.loader_la;
      LottieAnimationView loaderAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loaderAnimation == null) {
        break missingId;
      }

      id = R.id.video_configure_button;
      LocoImageView videoConfigureButton = ViewBindings.findChildViewById(rootView, id);
      if (videoConfigureButton == null) {
        break missingId;
      }

      id = R.id.video_fullscreen_button;
      LocoImageView videoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (videoFullscreenButton == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      LocoImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      id = R.id.video_sound_button;
      LocoImageView videoSoundButton = ViewBindings.findChildViewById(rootView, id);
      if (videoSoundButton == null) {
        break missingId;
      }

      id = R.id.video_view_cl;
      ConstraintLayout videoViewCl = ViewBindings.findChildViewById(rootView, id);
      if (videoViewCl == null) {
        break missingId;
      }

      // Not looked up by id: the root itself serves as this view. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException after all eight lookups succeeded.
      ConstraintLayout videoViewLayout = (ConstraintLayout) rootView;

      // rootView and videoViewLayout both receive the same root object.
      return new VideoWidgetBinding((ConstraintLayout) rootView, videoPlayer, liveStreamVideoView,
          loaderAnimation, videoConfigureButton, videoFullscreenButton, videoPlayButton,
          videoSoundButton, videoViewCl, videoViewLayout);
    }
    // Reached only through a break, with id still holding the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
