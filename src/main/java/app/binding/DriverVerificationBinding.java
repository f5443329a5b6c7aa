package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

/**
 * Views of the driver verification layout, including a nested button binding; there is no inflate
 * method, so callers bind an existing view.
 */
public final class DriverVerificationBinding {
  private final NestedScrollView rootView;

  public final TextView addDriverText;

  public final ItemButtonBinding buttonLayout;

  public final TextView dobText;

  public final LocoImageView discImage;

  public final FrameLayout imageContainer;

  public final TextView initialIssueDateText;

  public final TextView initialIssuePlaceText;

  public final LocoTextInputLayout inputNumberLayout;

  public final TextView licenseNumberText;

  public final CardView manageDriverCard;

  public final TextView nameText;

  public final LocoTextInputEditText numberInput;

  public final TextView phoneNumberText;

  public final LinearLayout phoneNumberLayout;

  public final RelativeLayout saveLayout;

  public final TextView statusText;

  public final TextView textHeading;

  public final AppCompatImageView tickImage;

  public final LocoBrandColorTextView verifyDriverButton;

  private DriverVerificationBinding(NestedScrollView rootView,
      TextView addDriverText, ItemButtonBinding buttonLayout,
      TextView dobText, LocoImageView discImage,
      FrameLayout imageContainer, TextView initialIssueDateText,
      TextView initialIssuePlaceText, LocoTextInputLayout inputNumberLayout,
      TextView licenseNumberText, CardView manageDriverCard,
      TextView nameText, LocoTextInputEditText numberInput,
      TextView phoneNumberText, LinearLayout phoneNumberLayout,
      RelativeLayout saveLayout, TextView statusText,
      TextView textHeading, AppCompatImageView tickImage,
      LocoBrandColorTextView verifyDriverButton) {
    this.rootView = rootView;
    this.addDriverText = addDriverText;
    this.buttonLayout = buttonLayout;
    this.dobText = dobText;
    this.discImage = discImage;
    this.imageContainer = imageContainer;
    this.initialIssueDateText = initialIssueDateText;
    this.initialIssuePlaceText = initialIssuePlaceText;
    this.inputNumberLayout = inputNumberLayout;
    this.licenseNumberText = licenseNumberText;
    this.manageDriverCard = manageDriverCard;
    this.nameText = nameText;
    this.numberInput = numberInput;
    this.phoneNumberText = phoneNumberText;
    this.phoneNumberLayout = phoneNumberLayout;
    this.saveLayout = saveLayout;
    this.statusText = statusText;
    this.textHeading = textHeading;
    this.tickImage = tickImage;
    this.verifyDriverButton = verifyDriverButton;
  }

  /**
   * Looks up every view in field order and throws at the first absent id, naming it; the root must
   * be a NestedScrollView.
   */
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static DriverVerificationBinding bind(View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.add_driver_text;
      TextView addDriverText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addDriverText == null) {
        break missingId;
      }

      id = R.id.button_layout;
      // Kept as a plain View because it is the root of an included layout, wrapped by
      // ItemButtonBinding below.
      View buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }
      // Failures inside the included layout are raised by ItemButtonBinding.bind, not by this
      // block.
      ItemButtonBinding binding_buttonLayout = ItemButtonBinding.bind(buttonLayout);

      id = R.id.dob;
      TextView dobText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dobText == null) {
        break missingId;
      }

      id = R.id.image_disc;
      LocoImageView discImage = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (discImage == null) {
        break missingId;
      }

      id = R.id.image_view;
      // The image_view id maps to a FrameLayout container, not an image; the cast follows the
      // layout.
      FrameLayout imageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.initial_issue_date;
      TextView initialIssueDateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (initialIssueDateText == null) {
        break missingId;
      }

      // The id has a double underscore; it must match the layout resource name exactly.
      id = R.id.initial_issue__place;
      TextView initialIssuePlaceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (initialIssuePlaceText == null) {
        break missingId;
      }

      id = R.id.input_number;
      LocoTextInputLayout inputNumberLayout = (LocoTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputNumberLayout == null) {
        break missingId;
      }

      id = R.id.license_number;
      TextView licenseNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (licenseNumberText == null) {
        break missingId;
      }

      id = R.id.manage_driver;
      CardView manageDriverCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (manageDriverCard == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.number_text;
      // number_text is the edit field inside the input_number layout; both are required.
      LocoTextInputEditText numberInput = (LocoTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (numberInput == null) {
        break missingId;
      }

      id = R.id.phone_number;
      TextView phoneNumberText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberText == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      LinearLayout phoneNumberLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.save_layout;
      RelativeLayout saveLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (saveLayout == null) {
        break missingId;
      }

      id = R.id.status;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.text_heading;
      TextView textHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textHeading == null) {
        break missingId;
      }

      id = R.id.tick;
      AppCompatImageView tickImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = R.id.verify_driver;
      LocoBrandColorTextView verifyDriverButton = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (verifyDriverButton == null) {
        break missingId;
      }

      // Argument order must match the constructor signature, which does not follow lookup order
      // strictly.
      return new DriverVerificationBinding((NestedScrollView) rootView, addDriverText,
          binding_buttonLayout, dobText, discImage, imageContainer, initialIssueDateText,
          initialIssuePlaceText, inputNumberLayout, licenseNumberText, manageDriverCard, nameText,
          numberInput, phoneNumberText, phoneNumberLayout, saveLayout, statusText, textHeading,
          tickImage, verifyDriverButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
