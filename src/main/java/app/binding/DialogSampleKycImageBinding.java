/*
 * Gives typed access to the three child views of a layout with a ConstraintLayout root. inflate
 * creates the view tree and delegates to bind. bind resolves sample_dialog_close, sample_image and
 * sample_image_heading in that order. Only when all three exist does it build the binding through
 * its private constructor. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

import androidx.viewbinding.ViewBindings;

public final class DialogSampleKycImageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView sampleDialogClose;

  @NonNull
  public final AppCompatImageView sampleImage;

  @NonNull
  public final TextView sampleImageHeading;

  private DialogSampleKycImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView sampleDialogClose, @NonNull AppCompatImageView sampleImage,
      @NonNull TextView sampleImageHeading) {
    this.rootView = rootView;
    this.sampleDialogClose = sampleDialogClose;
    this.sampleImage = sampleImage;
    this.sampleImageHeading = sampleImageHeading;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSampleKycImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSampleKycImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is this layout's root; attaching, if
    // asked for, happens by hand just below.
    View root = inflater.inflate(R.layout.dialog_sample_kyc_image, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSampleKycImageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // A failed lookup breaks out with id still set to the view that was not found; later lookups
    // are skipped.
    missingId: {
      id = R.id.sample_dialog_close;
      AppCompatImageView sampleDialogClose =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sampleDialogClose == null) {
        break missingId;
      }

      id = R.id.sample_image;
      AppCompatImageView sampleImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (sampleImage == null) {
        break missingId;
      }

      id = R.id.sample_image_heading;
      TextView sampleImageHeading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sampleImageHeading == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's root is a ConstraintLayout.
      return new DialogSampleKycImageBinding((ConstraintLayout) rootView, sampleDialogClose,
          sampleImage, sampleImageHeading);
    }
    // This reports the missing view by its resource name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
