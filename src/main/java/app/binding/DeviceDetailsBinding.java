package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;
import com.ixlevio.common.newWidgets.LocoTextView;

/**
 * Views of the device details layout; container is the root itself, exposed under a second name.
 */
public final class DeviceDetailsBinding {
  private final ConstraintLayout rootView;

  public final LocoImageView backgroundIv;

  public final LocoImageView deviceCategoryIv;

  public final ConstraintLayout deviceDetailsLayout;

  public final LocoTextView serialNumberHeadingText;

  public final LocoTextView serialNumberText;

  public final LocoTextView typeHeadingText;

  public final LocoTextView typeText;

  public final LocoTertiaryButton editDetailsButton;

  public final ConstraintLayout container;

  private DeviceDetailsBinding(ConstraintLayout rootView,
      LocoImageView backgroundIv, LocoImageView deviceCategoryIv,
      ConstraintLayout deviceDetailsLayout,
      LocoTextView serialNumberHeadingText, LocoTextView serialNumberText,
      LocoTextView typeHeadingText, LocoTextView typeText,
      LocoTertiaryButton editDetailsButton, ConstraintLayout container) {
    this.rootView = rootView;
    this.backgroundIv = backgroundIv;
    this.deviceCategoryIv = deviceCategoryIv;
    this.deviceDetailsLayout = deviceDetailsLayout;
    this.serialNumberHeadingText = serialNumberHeadingText;
    this.serialNumberText = serialNumberText;
    this.typeHeadingText = typeHeadingText;
    this.typeText = typeText;
    this.editDetailsButton = editDetailsButton;
    this.container = container;
  }

  /**
   * Throws at the first missing view, checked in field order; the root must be a ConstraintLayout.
   */
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DeviceDetailsBinding bind(View rootView) {
    // A missing view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.background_iv;
      LocoImageView backgroundIv = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundIv == null) {
        break missingId;
      }

      id = R.id.device_category_iv;
      LocoImageView deviceCategoryIv = (LocoImageView) ViewBindings.findChildViewById(rootView, id);
      if (deviceCategoryIv == null) {
        break missingId;
      }

      id = R.id.device_details_layout;
      // A nested ConstraintLayout inside the root; distinct from container, which is the root.
      ConstraintLayout deviceDetailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsLayout == null) {
        break missingId;
      }

      id = R.id.device_serial_number_heading_tv;
      LocoTextView serialNumberHeadingText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (serialNumberHeadingText == null) {
        break missingId;
      }

      id = R.id.device_serial_number_tv;
      LocoTextView serialNumberText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (serialNumberText == null) {
        break missingId;
      }

      id = R.id.device_type_heading_tv;
      LocoTextView typeHeadingText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (typeHeadingText == null) {
        break missingId;
      }

      id = R.id.device_type_tv;
      LocoTextView typeText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = R.id.edit_details_btn;
      LocoTertiaryButton editDetailsButton = (LocoTertiaryButton) ViewBindings.findChildViewById(rootView, id);
      if (editDetailsButton == null) {
        break missingId;
      }

      // No lookup here, so a missing view cannot be reported for container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // rootView and container are the same object passed twice.
      return new DeviceDetailsBinding((ConstraintLayout) rootView, backgroundIv,
          deviceCategoryIv, deviceDetailsLayout, serialNumberHeadingText, serialNumberText,
          typeHeadingText, typeText, editDetailsButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
