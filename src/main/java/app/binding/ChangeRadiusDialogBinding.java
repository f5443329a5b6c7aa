/*
 * Wraps the dialog layout's root and its five required children in one holder. Either inflate
 * variant builds the tree and passes the root to bind. bind finds each child by id in order and
 * constructs the holder only when all are present; otherwise it throws with the name of the first
 * missing id. Two of the children are exposed under two field names each, and both names are set
 * from the same constructor argument.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoTextInputEditText;
import com.ixlevio.common.widget.LocoTextInputLayout;

public final class ChangeRadiusDialogBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView headingText;

  /** The same view under its id's name. */
  public final AppCompatTextView headingTv;

  @NonNull
  public final LocoTextInputEditText radiusEditText;

  @NonNull
  public final LocoTextInputLayout radiusLayout;

  @NonNull
  public final LocoBrandColorTextView cancelButton;

  @NonNull
  public final LocoBrandColorTextView saveButton;

  /** The same view under its id's name. */
  public final LocoBrandColorTextView tvSaveChanges;

  private ChangeRadiusDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView headingText, @NonNull LocoTextInputEditText radiusEditText,
      @NonNull LocoTextInputLayout radiusLayout, @NonNull LocoBrandColorTextView cancelButton,
      @NonNull LocoBrandColorTextView saveButton) {
    this.rootView = rootView;
    this.headingText = headingText;
    // headingTv and tvSaveChanges are assigned the same argument as their partner, so each pair
    // refers to one view and a change made through either name shows through the other.
    this.headingTv = headingText;
    this.radiusEditText = radiusEditText;
    this.radiusLayout = radiusLayout;
    this.cancelButton = cancelButton;
    this.saveButton = saveButton;
    this.tvSaveChanges = saveButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeRadiusDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root comes
    // back detached and without parent-derived params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeRadiusDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root; parent only supplies layout params, and
    // attaching happens below when asked.
    View root = inflater.inflate(R.layout.dialog_change_radius_nal, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeRadiusDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookup order heading_tv, radius_et, radius_til, tv_cancel, tv_save_changes decides which
    // id is reported when more than one view is missing.
    missingId: {
      id = R.id.heading_tv;
      AppCompatTextView headingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.radius_et;
      LocoTextInputEditText radiusEditText = (LocoTextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (radiusEditText == null) {
        break missingId;
      }

      id = R.id.radius_til;
      LocoTextInputLayout radiusLayout = (LocoTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (radiusLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      LocoBrandColorTextView cancelButton = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.tv_save_changes;
      LocoBrandColorTextView saveButton = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even after every child was found.
      return new ChangeRadiusDialogBinding((ConstraintLayout) rootView, headingText, radiusEditText,
          radiusLayout, cancelButton, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
