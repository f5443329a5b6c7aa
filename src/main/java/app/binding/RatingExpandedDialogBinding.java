package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoTextInputEditText;

/**
 * Holds the seven views of layout_rating_expanded; like FiveStarDialogBinding it offers no
 * getRoot.
 */
public final class RatingExpandedDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextInputEditText feedbackInput;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private RatingExpandedDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextInputEditText feedbackInput, @NonNull AppCompatImageView closeIcon,
      @NonNull AppCompatImageView imageView, @NonNull RatingBar ratingBar,
      @NonNull TextView submitText, @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.feedbackInput = feedbackInput;
    this.closeIcon = closeIcon;
    this.imageView = imageView;
    this.ratingBar = ratingBar;
    this.submitText = submitText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingExpandedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the result is the same whatever attachToParent is.
    View root = inflater.inflate(R.layout.layout_rating_expanded, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingExpandedDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and the first null exits with id naming the missing view.
    missingId: {
      id = R.id.et_feedback;
      // feedbackInput must be a LocoTextInputEditText; a different type under et_feedback fails
      // with a ClassCastException on assignment.
      LocoTextInputEditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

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

      // ratingBar uses a camel-case id unlike its neighbours; keep it as written in the layout.
      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws here.
      return new RatingExpandedDialogBinding((ConstraintLayout) rootView, feedbackInput, closeIcon,
          imageView, ratingBar, submitText, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
