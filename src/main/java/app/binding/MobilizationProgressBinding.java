/*
 * Binds an already-inflated view whose root is a ConstraintLayout holding an in-progress text, a
 * status text and a progress bar. It offers only bind, so the caller owns inflation. The root
 * doubles as container, and the in-progress text is exposed under two field names. Lookups run in
 * order, and the first missing id is thrown as NullPointerException with its resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;

public final class MobilizationProgressBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView inProgressText;

  /** The same view under its id's name. */
  public final LocoTextView inProgressTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LocoTextView mobilizationStatusText;

  @NonNull
  public final LocoProgressBar progressBar;

  private MobilizationProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoTextView inProgressText, @NonNull ConstraintLayout container,
      @NonNull LocoTextView mobilizationStatusText, @NonNull LocoProgressBar progressBar) {
    this.rootView = rootView;
    this.inProgressText = inProgressText;
    this.inProgressTv = inProgressText;
    this.container = container;
    this.mobilizationStatusText = mobilizationStatusText;
    this.progressBar = progressBar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobilizationProgressBinding bind(@NonNull View view) {
    int id;
    missingId: {
      // Checked first, so its absence is reported even when later views are missing as well.
      id = R.id.in_progress_tv;
      LocoTextView inProgressText = ViewBindings.findChildViewById(view, id);
      if (inProgressText == null) {
        break missingId;
      }

      // Cast, not found: the passed view must itself be a ConstraintLayout, or bind throws
      // ClassCastException before checking the remaining ids.
      ConstraintLayout container = (ConstraintLayout) view;

      id = R.id.mobilization_status_tv;
      LocoTextView mobilizationStatusText = ViewBindings.findChildViewById(view, id);
      if (mobilizationStatusText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LocoProgressBar progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }

      // view is cast a second time here for rootView; it is the same object as container.
      return new MobilizationProgressBinding((ConstraintLayout) view, inProgressText, container,
          mobilizationStatusText, progressBar);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
