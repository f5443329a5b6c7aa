/*
 * Inflates or wraps the home screen empty-state card, whose root is a LocoConstraintLayoutCard,
 * and binds its call-to-action button, heading, image and subheading. The button is exposed under
 * two field names that both hold the one view found by R.id.btn_cta. bind looks up the four
 * children in order and throws naming the first one that is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.newWidgets.LocoSecondaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class HomescreenEmptyStateBinding {
  @NonNull
  private final LocoConstraintLayoutCard rootView;

  @NonNull
  public final LocoSecondaryButton ctaButton;

  /** The same view under its id's name. */
  public final LocoSecondaryButton btnCta;

  @NonNull
  public final LocoTextView headingTv;

  @NonNull
  public final AppCompatImageView cardImage;

  @NonNull
  public final LocoTextView subheadingTv;

  private HomescreenEmptyStateBinding(@NonNull LocoConstraintLayoutCard rootView,
      @NonNull LocoSecondaryButton ctaButton, @NonNull LocoTextView headingTv,
      @NonNull AppCompatImageView cardImage, @NonNull LocoTextView subheadingTv) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    // Both fields are assigned the same constructor argument, so they cannot point at different
    // views.
    this.btnCta = ctaButton;
    this.headingTv = headingTv;
    this.cardImage = cardImage;
    this.subheadingTv = subheadingTv;
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  @NonNull
  public static HomescreenEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so bind receives the card itself. Attaching happens after and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_homescreen_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomescreenEmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_cta;
      LocoSecondaryButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      // Ids and field names differ; for example, card_heading_tv fills headingTv. The error
      // message uses the id name, not the field name.
      id = R.id.card_heading_tv;
      LocoTextView headingTv = ViewBindings.findChildViewById(rootView, id);
      if (headingTv == null) {
        break missingId;
      }

      id = R.id.card_image;
      AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.card_subheading_tv;
      LocoTextView subheadingTv = ViewBindings.findChildViewById(rootView, id);
      if (subheadingTv == null) {
        break missingId;
      }

      // The card cast comes last, so a wrong root type surfaces only once all four children exist.
      return new HomescreenEmptyStateBinding((LocoConstraintLayoutCard) rootView, ctaButton,
          headingTv, cardImage, subheadingTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
