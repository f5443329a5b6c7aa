/*
 * Wraps the item_notification_sound layout. inflate builds it and passes its root to bind, which
 * finds the separator, the sound animation and the sound name text, and also exposes the root as
 * container. The animation view can be reached under a second field, soundLottieAnimation.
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
import com.ixlevio.common.newWidgets.BrandColourLottieAnimationView;
import com.ixlevio.common.newWidgets.LocoSeparator;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ItemNotificationSoundBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoSeparator separator;

  @NonNull
  public final BrandColourLottieAnimationView soundAnimation;

  /** The same view under its id's name. */
  public final BrandColourLottieAnimationView soundLottieAnimation;

  /**
   * The root itself: the same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LocoTextView soundName;

  private ItemNotificationSoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoSeparator separator,
      @NonNull BrandColourLottieAnimationView soundAnimation,
      @NonNull ConstraintLayout container, @NonNull LocoTextView soundName) {
    this.rootView = rootView;
    this.separator = separator;
    this.soundAnimation = soundAnimation;
    this.soundLottieAnimation = soundAnimation;
    this.container = container;
    this.soundName = soundName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the call returns the layout root rather than the parent; the root is
    // added by hand when attachToParent is set.
    View root = inflater.inflate(R.layout.item_notification_sound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSoundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.separator;
      LocoSeparator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sound_lottie_animation;
      BrandColourLottieAnimationView soundAnimation = ViewBindings.findChildViewById(rootView, id);
      if (soundAnimation == null) {
        break missingId;
      }

      // Cast between the animation and name lookups: if the root is not a ConstraintLayout,
      // ClassCastException is thrown before sound_name_tv is checked, so a missing name view would
      // then go unreported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.sound_name_tv;
      LocoTextView soundName = ViewBindings.findChildViewById(rootView, id);
      if (soundName == null) {
        break missingId;
      }

      return new ItemNotificationSoundBinding((ConstraintLayout) rootView, separator,
          soundAnimation, container, soundName);
    }
    // With sound_lottie_animation absent, the break fires before sound_name_tv is checked, and the
    // message names package:id/sound_lottie_animation.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
