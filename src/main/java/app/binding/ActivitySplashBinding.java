/*
 * Wraps the splash screen layout, whose ConstraintLayout root holds two Lottie animation views and
 * one image view. The inflate overloads build the view tree and pass its root to bind. bind looks
 * up each required child by id and throws a NullPointerException naming the first id it cannot
 * find. The binding is constructed only after all three children are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;

/**
 * Binding/Bindings for the {@code layout/activity_splash.xml} file.
 */
@SuppressWarnings("unchecked")
public final class ActivitySplashBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView logoLottie;

  /** The same view under its id's name. */
  public final LottieAnimationView ixlevioLogoLottie;

  @NonNull
  public final LottieAnimationView splashBgLottie;

  @NonNull
  public final LocoImageView wlpLogoImage;

  /** The same view under its id's name. */
  public final LocoImageView wlpLogoIv;

  /**
   * Each alias field is given the same view as its counterpart, so ixlevioLogoLottie == logoLottie
   * and wlpLogoIv == wlpLogoImage. Changing what one of them holds means changing both
   * assignments.
   */
  private ActivitySplashBinding(ConstraintLayout rootView, LottieAnimationView logoLottie,
      LottieAnimationView splashBgLottie, LocoImageView wlpLogoImage) {
    this.rootView = rootView;
    this.logoLottie = logoLottie;
    this.ixlevioLogoLottie = logoLottie;
    this.splashBgLottie = splashBgLottie;
    this.wlpLogoImage = wlpLogoImage;
    this.wlpLogoIv = wlpLogoImage;
  }

  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View view) {
    String missingIdMessage = "Missing required view with ID: ";
    // id is kept apart from the lookup so the error message can name the missing resource, for
    // example a name ending in id/ixlevio_logo_lottie.
    int id = R.id.ixlevio_logo_lottie;
    LottieAnimationView logoLottie = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.ixlevio_logo_lottie);
    if (logoLottie == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.splash_bg_lottie;
    LottieAnimationView splashBgLottie = (LottieAnimationView) ViewBindings.findChildViewById(view, R.id.splash_bg_lottie);
    if (splashBgLottie == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.wlp_logo_iv;
    LocoImageView wlpLogoImage = (LocoImageView) ViewBindings.findChildViewById(view, R.id.wlp_logo_iv);
    if (wlpLogoImage == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    // The root is cast rather than looked up. If the root is not a ConstraintLayout, this fails
    // with a ClassCastException even after all children were found.
    return new ActivitySplashBinding((ConstraintLayout) view, logoLottie, splashBgLottie,
        wlpLogoImage);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters. The view
    // is added to the parent separately, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
