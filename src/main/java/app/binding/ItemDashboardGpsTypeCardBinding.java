/*
 * Wraps the item_dashboard_gps_type_card layout, whose root is itself the card. inflate builds the
 * layout and passes its root to bind. bind finds four children, then exposes the root both through
 * getRoot and as the public card field. A missing child throws with the resource name of its id.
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

public final class ItemDashboardGpsTypeCardBinding {
  @NonNull
  private final LocoConstraintLayoutCard rootView;

  @NonNull
  public final LocoSecondaryButton ctaButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LocoTextView subtitleText;

  @NonNull
  public final LocoTextView titleText;

  /**
   * The same object as rootView; bind makes no lookup for it, so it cannot be missing, only of the
   * wrong type.
   */
  @NonNull
  public final LocoConstraintLayoutCard card;

  private ItemDashboardGpsTypeCardBinding(@NonNull LocoConstraintLayoutCard rootView,
      @NonNull LocoSecondaryButton ctaButton, @NonNull AppCompatImageView icon,
      @NonNull LocoTextView subtitleText, @NonNull LocoTextView titleText,
      @NonNull LocoConstraintLayoutCard card) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.icon = icon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.card = card;
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardGpsTypeCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not applied and the caller must
    // attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardGpsTypeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that the call returns the card root rather than the parent; it is
    // attached by hand below when asked.
    View root = inflater.inflate(R.layout.item_dashboard_gps_type_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardGpsTypeCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.gps_card_cta_tv;
      LocoSecondaryButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.gps_card_icon_iv;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.gps_card_sub_title_tv;
      LocoTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.gps_card_title_tv;
      LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Cast only after all four children are found, so a missing child is reported before a root
      // of the wrong type would throw ClassCastException.
      LocoConstraintLayoutCard card = (LocoConstraintLayoutCard) rootView;

      return new ItemDashboardGpsTypeCardBinding((LocoConstraintLayoutCard) rootView, ctaButton,
          icon, subtitleText, titleText, card);
    }
    // For example, with gps_card_title_tv absent but the other three present, the message names
    // package:id/gps_card_title_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
