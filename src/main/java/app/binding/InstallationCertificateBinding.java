/*
 * Binds fragment_installation_certificate into typed fields. They cover a button, a
 * LoadingIndicatorView and four LocoTextInputEditText views under tvAddress, tvChassisNumber,
 * tvUserName and tvVehicleMakeModel. Its one inflate overload takes a parent, which may be null,
 * and routes the inflated root into bind. bind looks up the six ids in order and builds the object
 * only when all exist; otherwise it throws with the name of the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;
import com.ixlevio.common.widget.LocoButton;
import com.ixlevio.common.widget.LocoTextInputEditText;

import androidx.viewbinding.ViewBindings;

public final class InstallationCertificateBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under the camel-case id buttonGetTaltazoCertificate. Ids in this layout mix camel case
   * with the snake-case progress_bar, so edits to the layout must keep each spelling.
   */
  @NonNull
  public final LocoButton buttonGetTaltazoCertificate;

  @NonNull
  public final LoadingIndicatorView progressBar;

  /**
   * The four tv-prefixed fields are LocoTextInputEditText views, not plain text views.
   */
  @NonNull
  public final LocoTextInputEditText tvAddress;

  @NonNull
  public final LocoTextInputEditText tvChassisNumber;

  @NonNull
  public final LocoTextInputEditText tvUserName;

  @NonNull
  public final LocoTextInputEditText tvVehicleMakeModel;

  private InstallationCertificateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton buttonGetTaltazoCertificate,
      @NonNull LoadingIndicatorView progressBar, @NonNull LocoTextInputEditText tvAddress,
      @NonNull LocoTextInputEditText tvChassisNumber,
      @NonNull LocoTextInputEditText tvUserName,
      @NonNull LocoTextInputEditText tvVehicleMakeModel) {
    this.rootView = rootView;
    this.buttonGetTaltazoCertificate = buttonGetTaltazoCertificate;
    this.progressBar = progressBar;
    this.tvAddress = tvAddress;
    this.tvChassisNumber = tvChassisNumber;
    this.tvUserName = tvUserName;
    this.tvVehicleMakeModel = tvVehicleMakeModel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent with attachToParent false gives a parentless inflate; with
   * attachToParent true the parent must be non-null, or addView throws NullPointerException. The
   * root is inflated without attaching so that bind receives the layout's own root.
   */
  @NonNull
  public static InstallationCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_installation_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallationCertificateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, with id left on the failing id for the message below.
    missingId: {
      id = R.id.buttonGetTaltazoCertificate;
      LocoButton buttonGetTaltazoCertificate = ViewBindings.findChildViewById(rootView, id);
      if (buttonGetTaltazoCertificate == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      LocoTextInputEditText tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvChassisNumber;
      LocoTextInputEditText tvChassisNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChassisNumber == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      LocoTextInputEditText tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvVehicleMakeModel;
      LocoTextInputEditText tvVehicleMakeModel = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleMakeModel == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new InstallationCertificateBinding((ConstraintLayout) rootView,
          buttonGetTaltazoCertificate, progressBar, tvAddress, tvChassisNumber, tvUserName,
          tvVehicleMakeModel);
    }
    // Names the missing view by resource name, such as id/tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
