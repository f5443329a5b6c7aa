/*
 * Binds item_shimmer_dashboard_cards, a placeholder card made of an image and three texts inside a
 * ShimmerFrameLayout root. Callers use the parameterless inflate for a detached view or the
 * three-argument form to attach to a parent. Both end in bind, which looks up the four children by
 * id in order and throws naming the first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.shimmer.ShimmerFrameLayout;
import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;

public final class ShimmerDashboardCardsBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ImageView shimmerIv;

  @NonNull
  public final TextView tvShimmerCta;

  @NonNull
  public final TextView tvShimmerSubtile;

  @NonNull
  public final TextView tvShimmerTitle;

  private ShimmerDashboardCardsBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ImageView shimmerIv, @NonNull TextView tvShimmerCta,
      @NonNull TextView tvShimmerSubtile, @NonNull TextView tvShimmerTitle) {
    this.rootView = rootView;
    this.shimmerIv = shimmerIv;
    this.tvShimmerCta = tvShimmerCta;
    this.tvShimmerSubtile = tvShimmerSubtile;
    this.tvShimmerTitle = tvShimmerTitle;
  }

  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerDashboardCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the view is returned unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerDashboardCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shimmer_dashboard_cards, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerDashboardCardsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A break sends control past the return to the exception, leaving id at the lookup that
    // failed, for example tv_shimmer_cta if only that view is missing.
    missingId: {
      id = R.id.shimmer_iv;
      ImageView shimmerIv = ViewBindings.findChildViewById(rootView, id);
      if (shimmerIv == null) {
        break missingId;
      }

      id = R.id.tv_shimmer_cta;
      TextView tvShimmerCta = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerCta == null) {
        break missingId;
      }

      id = R.id.tv_shimmer_subtile;
      TextView tvShimmerSubtile = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerSubtile == null) {
        break missingId;
      }

      id = R.id.tv_shimmer_title;
      TextView tvShimmerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShimmerTitle == null) {
        break missingId;
      }

      // The root is checked only by this cast; a different root type throws ClassCastException.
      return new ShimmerDashboardCardsBinding((ShimmerFrameLayout) rootView, shimmerIv, tvShimmerCta,
          tvShimmerSubtile, tvShimmerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
