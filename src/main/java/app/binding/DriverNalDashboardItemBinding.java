/*
 * Binds a dashboard item that holds an asset locator card, a driver card and two brand-colour
 * image views under a ConstraintLayout root. Inflating creates the layout unattached and passes it
 * to bind. bind resolves the four children in order and throws a NullPointerException naming the
 * first one it cannot find. The driver card is exposed through two fields that hold one reference.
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
import com.ixlevio.common.newWidgets.LocoConstraintLayoutCard;
import com.ixlevio.common.widget.LocoBrandColorImageView;

public final class DriverNalDashboardItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoConstraintLayoutCard assetLocatorCard;

  @NonNull
  public final LocoConstraintLayoutCard driverCard;

  /** The same view under its id's name. */
  public final LocoConstraintLayoutCard driverLayout;

  @NonNull
  public final LocoBrandColorImageView driverImage;

  @NonNull
  public final LocoBrandColorImageView nalCard;

  private DriverNalDashboardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoConstraintLayoutCard assetLocatorCard,
      @NonNull LocoConstraintLayoutCard driverCard, @NonNull LocoBrandColorImageView driverImage,
      @NonNull LocoBrandColorImageView nalCard) {
    this.rootView = rootView;
    this.assetLocatorCard = assetLocatorCard;
    this.driverCard = driverCard;
    // driverLayout gets the same object as driverCard, so a change made through either field is
    // seen through the other.
    this.driverLayout = driverCard;
    this.driverImage = driverImage;
    this.nalCard = nalCard;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverNalDashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no parent to build layout params from; callers that need the
    // root's layout attributes applied should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverNalDashboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the root is added at most once, by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.item_driver_nal_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverNalDashboardItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id is updated before each one so the error after the block
    // names the missing view.
    missingId: {
      id = R.id.asset_locator_card;
      LocoConstraintLayoutCard assetLocatorCard = ViewBindings.findChildViewById(rootView, id);
      if (assetLocatorCard == null) {
        break missingId;
      }

      id = R.id.driver_layout;
      // The driver_layout id fills the field named driverCard; driverLayout is then set from this
      // same view in the constructor.
      LocoConstraintLayoutCard driverCard = ViewBindings.findChildViewById(rootView, id);
      if (driverCard == null) {
        break missingId;
      }

      id = R.id.image_driver;
      LocoBrandColorImageView driverImage = ViewBindings.findChildViewById(rootView, id);
      if (driverImage == null) {
        break missingId;
      }

      id = R.id.nal_card;
      LocoBrandColorImageView nalCard = ViewBindings.findChildViewById(rootView, id);
      if (nalCard == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new DriverNalDashboardItemBinding((ConstraintLayout) rootView, assetLocatorCard,
          driverCard, driverImage, nalCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
