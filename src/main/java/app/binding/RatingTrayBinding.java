/*
 * Binds a rating tray layout to its close icon, rating bar and title text, all of which are
 * required. bind checks them in order and throws a NullPointerException naming the first id it
 * cannot find. On success, the ConstraintLayout root and the three views are held in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlevio.R;

import androidx.viewbinding.ViewBindings;

public final class RatingTrayBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView trayTitleTv;

  @NonNull
  private final ConstraintLayout root;

  private RatingTrayBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivClose,
      @NonNull RatingBar ratingBar, @NonNull TextView trayTitleTv) {
    this.root = root;
    this.ivClose = ivClose;
    this.ratingBar = ratingBar;
    this.trayTitleTv = trayTitleTv;
  }

  @NonNull
  public static RatingTrayBinding bind(@NonNull View rootView) {
    // Set before each lookup so that the message names the view that was missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.tv_tray_title;
      TextView trayTitleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trayTitleTv == null) {
        break missingId;
      }

      // The rootView cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RatingTrayBinding((ConstraintLayout) rootView, ivClose, ratingBar, trayTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
