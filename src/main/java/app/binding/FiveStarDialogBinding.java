package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/**
 * Holds the views of layout_5_star_dialog; unlike most bindings here it has no getRoot, so the
 * root is reached only through the views.
 */
public final class FiveStarDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LocoBrandColorTextView laterText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView titleText;

  private FiveStarDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeIcon, @NonNull AppCompatImageView imageView,
      @NonNull LocoBrandColorTextView laterText, @NonNull TextView rateText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.imageView = imageView;
    this.laterText = laterText;
    this.rateText = rateText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiveStarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attaching is left to the next step under the flag.
    View root = inflater.inflate(R.layout.layout_5_star_dialog, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiveStarDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first view not found stops the lookups, and its id is reported by name.
    missingId: {
      // iv_close, iv_img and tv_title are shared with the expanded rating layout, so both bindings
      // expect the same ids.
      id = R.id.iv_close;
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_later;
      // laterText must be a LocoBrandColorTextView in the layout, not a plain TextView.
      LocoBrandColorTextView laterText = ViewBindings.findChildViewById(rootView, id);
      if (laterText == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new FiveStarDialogBinding((ConstraintLayout) rootView, closeIcon, imageView, laterText,
          rateText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
