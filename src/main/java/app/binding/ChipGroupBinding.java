/*
 * Holds typed references to an expandable chip group and its view-all label inside a
 * ConstraintLayout root. There is no inflate method here, so callers pass an already inflated view
 * to bind. bind finds both children by id and builds the instance, or throws if either is missing;
 * viewAllTv holds the same object as viewAllText.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.ExpandableChipGroup;
import com.ixlevio.common.widget.LocoBrandColorTextView;

public final class ChipGroupBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableChipGroup chipGroup;

  @NonNull
  public final LocoBrandColorTextView viewAllText;

  /** The same view under its id's name. */
  public final LocoBrandColorTextView viewAllTv;

  private ChipGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableChipGroup chipGroup, @NonNull LocoBrandColorTextView viewAllText) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.viewAllText = viewAllText;
    this.viewAllTv = viewAllText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipGroupBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing ends in the exception below.
    int id;
    missingId: {
      id = R.id.chipGroup;
      ExpandableChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.view_all_tv;
      LocoBrandColorTextView viewAllText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllText == null) {
        break missingId;
      }

      return new ChipGroupBinding((ConstraintLayout) rootView, chipGroup, viewAllText);
    }
    // Reached only through break, with id set to the lookup that failed; for example, it is
    // R.id.view_all_tv when the chip group exists but the label does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
