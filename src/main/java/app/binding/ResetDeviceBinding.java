/*
 * Holds typed references to a reset-device control: a command status label and a reset icon, with
 * the ConstraintLayout root also serving as the icon's container. bind finds the two children by
 * id and reuses the root for resetDeviceIconContainer, so that field and getRoot return one
 * object. commandStatusTv and resetDeviceIv hold the same views as commandStatusText and
 * resetDeviceIcon.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoImageView;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ResetDeviceBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView commandStatusText;

  /** The same view under its id's name. */
  public final LocoTextView commandStatusTv;

  @NonNull
  public final LocoImageView resetDeviceIcon;

  /** The same view under its id's name. */
  public final LocoImageView resetDeviceIv;

  /**
   * Not looked up by id; it is the root view itself.
   */
  @NonNull
  public final ConstraintLayout resetDeviceIconContainer;

  private ResetDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView commandStatusText, @NonNull LocoImageView resetDeviceIcon,
      @NonNull ConstraintLayout resetDeviceIconContainer) {
    this.rootView = rootView;
    this.commandStatusText = commandStatusText;
    this.commandStatusTv = commandStatusText;
    this.resetDeviceIcon = resetDeviceIcon;
    this.resetDeviceIv = resetDeviceIcon;
    this.resetDeviceIconContainer = resetDeviceIconContainer;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.command_status_tv;
      LocoTextView commandStatusText = ViewBindings.findChildViewById(rootView, id);
      if (commandStatusText == null) {
        break missingId;
      }

      id = R.id.reset_device_iv;
      LocoImageView resetDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (resetDeviceIcon == null) {
        break missingId;
      }

      // The container field and the constructor's first argument both come from casting the same
      // root, so a root of another type throws ClassCastException here, after both lookups.
      ConstraintLayout resetDeviceIconContainer = (ConstraintLayout) rootView;

      return new ResetDeviceBinding((ConstraintLayout) rootView, commandStatusText, resetDeviceIcon,
          resetDeviceIconContainer);
    }
    // id is command_status_tv or reset_device_iv, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
