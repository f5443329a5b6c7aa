/*
 * Wraps the info_window_nal layout. inflate builds it and bind looks up four required children in
 * order, throwing on the first one that is absent. The vehicle number text can be reached under
 * two field names that point to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class InfoWindowNalBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etaText;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final CardView nalInfoCard;

  @NonNull
  public final TextView vehicleNumberText;

  /** The same view under its id's name. */
  public final TextView vehicleNumberTv;

  private InfoWindowNalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etaText,
      @NonNull AppCompatImageView arrowIcon, @NonNull CardView nalInfoCard,
      @NonNull TextView vehicleNumberText) {
    this.rootView = rootView;
    this.etaText = etaText;
    this.arrowIcon = arrowIcon;
    this.nalInfoCard = nalInfoCard;
    this.vehicleNumberText = vehicleNumberText;
    this.vehicleNumberTv = vehicleNumberText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoWindowNalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot apply the root's layout_ attributes, and nothing is
    // attached; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoWindowNalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return the parent instead of the layout root, so attach
    // stays false and the root is added by hand when requested.
    View root = inflater.inflate(R.layout.info_window_nal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoWindowNalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // id is reassigned before each lookup so that the break below leaves it holding the view
      // that was missing.
      id = R.id.eta_tv;
      TextView etaText = ViewBindings.findChildViewById(rootView, id);
      if (etaText == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.nal_info_cv;
      CardView nalInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (nalInfoCard == null) {
        break missingId;
      }

      id = R.id.vehicle_number_tv;
      TextView vehicleNumberText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleNumberText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new InfoWindowNalBinding((ConstraintLayout) rootView, etaText, arrowIcon, nalInfoCard,
          vehicleNumberText);
    }
    // If only iv_arrow is missing, eta_tv passes, the block breaks with id set to R.id.iv_arrow,
    // and the thrown message names package:id/iv_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
