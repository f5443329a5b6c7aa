package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

/**
 * A view binding class for a region item layout.
 */
@SuppressWarnings("unused")
public final class RegionItemBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView regionIcon;

  @NonNull
  public final CardView regionCard;

  @NonNull
  public final ConstraintLayout regionLayout;

  @NonNull
  public final TextView regionText;

  /**
   * The root card is stored twice, once as rootView and once as regionCard.
   */
  private RegionItemBinding(@NonNull CardView rootView, @NonNull AppCompatImageView regionIcon,
      @NonNull CardView regionCard, @NonNull ConstraintLayout regionLayout,
      @NonNull TextView regionText) {
    this.rootView = rootView;
    this.regionIcon = regionIcon;
    this.regionCard = regionCard;
    this.regionLayout = regionLayout;
    this.regionText = regionText;
  }

  /**
   * There is no inflate here, so callers must supply an already inflated view of the matching
   * layout.
   */
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegionItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_region;
      AppCompatImageView regionIcon = ViewBindings.findChildViewById(rootView, id);
      if (regionIcon == null) {
        break missingId;
      }

      // The root is the card itself and needs no lookup, so it cannot be reported as missing.
      CardView regionCard = (CardView) rootView;

      id = R.id.layout;
      ConstraintLayout regionLayout = ViewBindings.findChildViewById(rootView, id);
      if (regionLayout == null) {
        break missingId;
      }

      id = R.id.tv_region;
      TextView regionText = ViewBindings.findChildViewById(rootView, id);
      if (regionText == null) {
        break missingId;
      }

      // The root is cast a second time; both casts fail the same way on a non-CardView root.
      return new RegionItemBinding((CardView) rootView, regionIcon, regionCard, regionLayout,
          regionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName throws NotFoundException if the id has no name in these resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
