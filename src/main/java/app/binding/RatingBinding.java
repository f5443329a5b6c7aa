/*
 * Wraps an already-inflated ConstraintLayout holding a rating bar with a title and a description
 * text. Only bind is offered, so inflating and attaching are the caller's job. bind checks
 * rating_bar, rating_desc_tv and rating_title_tv in that order and throws NullPointerException
 * naming the first that is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class RatingBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final LocoTextView ratingDescription;

  @NonNull
  public final LocoTextView ratingTitle;

  /**
   * Only bind calls this, once all three lookups have returned non-null views.
   */
  private RatingBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatRatingBar ratingBar,
      @NonNull LocoTextView ratingDescription, @NonNull LocoTextView ratingTitle) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.ratingDescription = ratingDescription;
    this.ratingTitle = ratingTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(view, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_desc_tv;
      LocoTextView ratingDescription = ViewBindings.findChildViewById(view, id);
      if (ratingDescription == null) {
        break missingId;
      }

      id = R.id.rating_title_tv;
      LocoTextView ratingTitle = ViewBindings.findChildViewById(view, id);
      if (ratingTitle == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view error.
      return new RatingBinding((ConstraintLayout) view, ratingBar, ratingDescription, ratingTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
