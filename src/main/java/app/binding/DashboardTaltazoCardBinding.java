/*
 * Holds typed references to the views of the item_dashboard_taltazo_type_card layout so callers
 * avoid repeated lookups. Both inflate overloads inflate the layout without attaching it, add it
 * to the parent when asked, and pass the root to bind. bind looks up four children by id, casts
 * the root itself to the card type, and throws when any child is absent. The root is exposed
 * twice, through getRoot and through cardView.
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

public final class DashboardTaltazoCardBinding {
  @NonNull
  private final LocoConstraintLayoutCard rootView;

  @NonNull
  public final LocoSecondaryButton ctaButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LocoTextView subTitleText;

  @NonNull
  public final LocoTextView titleText;

  /**
   * The same object as the root, because bind casts rootView again for this argument, so any
   * change made through cardView also shows through getRoot().
   */
  @NonNull
  public final LocoConstraintLayoutCard cardView;

  private DashboardTaltazoCardBinding(@NonNull LocoConstraintLayoutCard rootView,
      @NonNull LocoSecondaryButton ctaButton, @NonNull AppCompatImageView iconImage,
      @NonNull LocoTextView subTitleText, @NonNull LocoTextView titleText,
      @NonNull LocoConstraintLayoutCard cardView) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.iconImage = iconImage;
    this.subTitleText = subTitleText;
    this.titleText = titleText;
    this.cardView = cardView;
  }

  @NonNull
  public LocoConstraintLayoutCard getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTaltazoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater gives the root no layout params from a parent, so the
    // caller must set them if the root is added somewhere later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTaltazoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the root rather than the
    // parent, and the root is added by hand below. A true attachToParent with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_dashboard_taltazo_type_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTaltazoCardBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.taltazo_card_cta_tv;
      LocoSecondaryButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.taltazo_card_icon_iv;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.taltazo_card_sub_title_tv;
      LocoTextView subTitleText = ViewBindings.findChildViewById(rootView, id);
      if (subTitleText == null) {
        break missingId;
      }

      id = R.id.taltazo_card_title_tv;
      LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      LocoConstraintLayoutCard cardView = (LocoConstraintLayoutCard) rootView;

      return new DashboardTaltazoCardBinding((LocoConstraintLayoutCard) rootView, ctaButton,
          iconImage, subTitleText, titleText, cardView);
    }
    // This is reached only through a break, and each break follows an id assignment, so id still
    // holds the failed lookup, which getResourceName turns into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
