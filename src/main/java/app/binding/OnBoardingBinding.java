/*
 * Gives typed access to the template_on_boarding layout: a RelativeLayout, two text views and a
 * header image under a ConstraintLayout root. Only the three-argument inflate exists; it inflates
 * the tree, attaches it when asked and hands it to bind. bind finds the four children by id and
 * throws on the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class OnBoardingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout emittingView;

  @NonNull
  public final TextView etDescription;

  @NonNull
  public final TextView etTitle;

  @NonNull
  public final AppCompatImageView ivHeaderImage;

  private OnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout emittingView, @NonNull TextView etDescription,
      @NonNull TextView etTitle, @NonNull AppCompatImageView ivHeaderImage) {
    this.rootView = rootView;
    this.emittingView = emittingView;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.ivHeaderImage = ivHeaderImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params. parent must be
    // non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.template_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnBoardingBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves the missing view's id for the message below.
    missingId: {
      id = R.id.emitting_view;
      RelativeLayout emittingView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (emittingView == null) {
        break missingId;
      }

      id = R.id.et_description;
      TextView etDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextView etTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_header_image;
      AppCompatImageView ivHeaderImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderImage == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new OnBoardingBinding((ConstraintLayout) rootView, emittingView, etDescription,
          etTitle, ivHeaderImage);
    }
    // Example: without iv_header_image, the first three lookups succeed, the fourth breaks out,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
