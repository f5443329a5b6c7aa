/*
 * Holds typed references to the name and time text views of a last-toll panel inside a
 * ConstraintLayout root. bind is the only factory: it finds both views by id and builds the
 * instance, or throws with the missing id's resource name if either is absent. lastTollTimeTv
 * holds the same object as lastTollTimeText, while the name view has no second field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class LastTollBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lastTollNameText;

  @NonNull
  public final TextView lastTollTimeText;

  /** The same view under its id's name. */
  public final TextView lastTollTimeTv;

  private LastTollBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lastTollNameText,
      @NonNull TextView lastTollTimeText) {
    this.rootView = rootView;
    this.lastTollNameText = lastTollNameText;
    this.lastTollTimeText = lastTollTimeText;
    this.lastTollTimeTv = lastTollTimeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LastTollBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.last_toll_name_tv;
      TextView lastTollNameText = ViewBindings.findChildViewById(rootView, id);
      if (lastTollNameText == null) {
        break missingId;
      }

      id = R.id.last_toll_time_tv;
      TextView lastTollTimeText = ViewBindings.findChildViewById(rootView, id);
      if (lastTollTimeText == null) {
        break missingId;
      }

      return new LastTollBinding((ConstraintLayout) rootView, lastTollNameText, lastTollTimeText);
    }
    // Reached only through break, so id names the view that was not found; last_toll_name_tv is
    // checked before last_toll_time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
