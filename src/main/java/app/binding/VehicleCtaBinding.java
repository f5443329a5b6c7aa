/*
 * Inflates or binds the view_vehicle_cta layout, holding its ConstraintLayout root, a card, a
 * Lottie animation view and six LinearLayouts found by id. Both inflate overloads funnel into
 * bind, which performs the eight lookups in a fixed order and throws a NullPointerException naming
 * the first absent id. Only then does it build the instance through the private constructor.
 * Callers get views through the public final fields and the root through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixlevio.R;

/**
 * A view binding class for the layout file R.layout.view_vehicle_cta.
 */
@SuppressWarnings("unused")
public final class VehicleCtaBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView dashCard;

  @NonNull
  public final LinearLayout dashViewLayout;

  @NonNull
  public final LinearLayout etaLayout;

  /**
   * Bound from ll_cta_root, a child of the root, so it is a different view from the one getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout ctaRootLayout;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final LinearLayout navigateLayout;

  @NonNull
  public final LinearLayout nearestVehicleLayout;

  @NonNull
  public final LinearLayout shareLocationLayout;

  private VehicleCtaBinding(@NonNull ConstraintLayout rootView, @NonNull CardView dashCard,
      @NonNull LinearLayout dashViewLayout, @NonNull LinearLayout etaLayout,
      @NonNull LinearLayout ctaRootLayout, @NonNull LottieAnimationView lottieAnimation,
      @NonNull LinearLayout navigateLayout, @NonNull LinearLayout nearestVehicleLayout,
      @NonNull LinearLayout shareLocationLayout) {
    this.rootView = rootView;
    this.dashCard = dashCard;
    this.dashViewLayout = dashViewLayout;
    this.etaLayout = etaLayout;
    this.ctaRootLayout = ctaRootLayout;
    this.lottieAnimation = lottieAnimation;
    this.navigateLayout = navigateLayout;
    this.nearestVehicleLayout = nearestVehicleLayout;
    this.shareLocationLayout = shareLocationLayout;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCtaBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is detached and gets no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleCtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching lets the parent generate layout parameters;
    // attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_vehicle_cta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleCtaBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    // Each id is assigned just before its lookup, so the break carries the id that failed; e.g. if
    // navigate and share_location are both missing, the message names only navigate because the
    // block stops there.
    missingId: {
      id = R.id.dash_card_view;
      CardView dashCard = ViewBindings.findChildViewById(rootView, id);
      if (dashCard == null) {
        break missingId;
      }

      id = R.id.dash_view_ll;
      LinearLayout dashViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (dashViewLayout == null) {
        break missingId;
      }

      id = R.id.eta;
      LinearLayout etaLayout = ViewBindings.findChildViewById(rootView, id);
      if (etaLayout == null) {
        break missingId;
      }

      id = R.id.ll_cta_root;
      LinearLayout llCtaRoot = ViewBindings.findChildViewById(rootView, id);
      if (llCtaRoot == null) {
        break missingId;
      }

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.navigate;
      LinearLayout navigate = ViewBindings.findChildViewById(rootView, id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.nearest_vehicle;
      LinearLayout nearestVehicle = ViewBindings.findChildViewById(rootView, id);
      if (nearestVehicle == null) {
        break missingId;
      }

      id = R.id.share_location;
      LinearLayout shareLocation = ViewBindings.findChildViewById(rootView, id);
      if (shareLocation == null) {
        break missingId;
      }

      // The root cast happens last, so a root of the wrong type surfaces as ClassCastException
      // only when all eight children were found.
      return new VehicleCtaBinding((ConstraintLayout) rootView, dashCard, dashViewLayout,
          etaLayout, llCtaRoot, lottieAnimation, navigate, nearestVehicle, shareLocation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
