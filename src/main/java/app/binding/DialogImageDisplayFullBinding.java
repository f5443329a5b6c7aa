/*
 * Gives typed access to the two image views of the full-screen image dialog layout. inflate builds
 * the view tree from the layout resource and hands it to bind. bind looks up each child by id,
 * stops at the first one that is missing and throws a NullPointerException naming that id. Each
 * image view is exposed under two field names that point to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class DialogImageDisplayFullBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView closeIv;

  /** The same view under its id's name. */
  public final AppCompatImageView imageDisplayCloseIv;

  public final AppCompatImageView displayIv;

  /** The same view under its id's name. */
  public final AppCompatImageView imageDisplayIv;

  private DialogImageDisplayFullBinding(ConstraintLayout rootView,
      AppCompatImageView closeIv, AppCompatImageView displayIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.imageDisplayCloseIv = closeIv;
    this.displayIv = displayIv;
    this.imageDisplayIv = displayIv;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogImageDisplayFullBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogImageDisplayFullBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout parameters, then adds
    // the view itself. A null parent is allowed only when attachToParent is false; otherwise
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dilaog_image_display_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogImageDisplayFullBinding bind(View rootView) {
    // id holds the view id looked up last, so a missing view can be named in the error
    int id;
    missingId: {
      id = R.id.image_display_close_iv;
      AppCompatImageView closeIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.image_display_iv;
      AppCompatImageView displayIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (displayIv == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the bound view is not a ConstraintLayout;
      // bind does no type check of its own.
      return new DialogImageDisplayFullBinding((ConstraintLayout) rootView, closeIv, displayIv);
    }
    // getResourceName gives the full package:type/entry name. If both views are absent, the
    // message names the close icon, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
