/*
 * Binds one row of the item_offline_fuel_sensor layout: a ConstraintLayout root holding four text
 * views and an icon. inflate, offered only in its three-argument form, builds the row and calls
 * bind. bind checks five ids in order and either constructs the holder or throws naming the first
 * absent id. The icon, title and description are each reachable under two field names that share
 * one reference.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class OfflineFuelSensorItemBinding {
  private final ConstraintLayout rootView;

  public final LocoTextView bodyTitleText;

  public final LocoTextView bodyText;

  public final LocoTextView descriptionText;

  /** The same view under its id's name. */
  public final LocoTextView descriptionTv;

  public final LocoImageView iconImage;

  /** The same view under its id's name. */
  public final LocoImageView iconIv;

  public final LocoTextView titleText;

  /** The same view under its id's name. */
  public final LocoTextView titleTv;

  private OfflineFuelSensorItemBinding(ConstraintLayout rootView,
      LocoTextView bodyTitleText, LocoTextView bodyText,
      LocoTextView descriptionText, LocoImageView iconImage,
      LocoTextView titleText) {
    this.rootView = rootView;
    this.bodyTitleText = bodyTitleText;
    this.bodyText = bodyText;
    this.descriptionText = descriptionText;
    this.descriptionTv = descriptionText;
    this.iconImage = iconImage;
    this.iconIv = iconImage;
    this.titleText = titleText;
    this.titleTv = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static OfflineFuelSensorItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the row its layout params even when it is not attached;
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_offline_fuel_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OfflineFuelSensorItemBinding bind(View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.body_title_tv;
      LocoTextView bodyTitleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyTitleText == null) {
        break missingId;
      }

      id = R.id.body_tv;
      LocoTextView bodyText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // ContactDetailBottomSheetBinding also looks up description_tv, but each search covers only
      // the root passed in, so the two results never mix.
      id = R.id.description_tv;
      LocoTextView descriptionText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.icon_iv;
      LocoImageView iconImage = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new OfflineFuelSensorItemBinding((ConstraintLayout) rootView, bodyTitleText, bodyText,
          descriptionText, iconImage, titleText);
    }
    // A row missing icon_iv but having title_tv still fails with the icon_iv name, because the
    // break happens before title_tv is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
