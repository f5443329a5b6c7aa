/*
 * Holds typed references to the views of the fuel-capacity dialog layout, whose root is a
 * ConstraintLayout. The inflate overloads inflate that layout without attaching it, add it to the
 * parent if asked, and then pass the root to bind. bind looks up each required child by ID in a
 * fixed order. The first lookup that returns null stops the search and throws a
 * NullPointerException naming that ID's resource, so a binding is only built when all five
 * children exist. Two fields are aliases that hold the same view objects as two other fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/**
 * A view binding class for the layout file dialog_add_fuel_capacity.xml.
 */
@SuppressWarnings("unused")
public final class AddFuelCapacityBinding {
  /**
   * Exposed only through getRoot. bind casts the given view to ConstraintLayout after all lookups
   * succeed, so a root of another class throws ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addCapacityLayout;

  /** The same view under its id's name. */
  public final LinearLayout addCapacityLl;

  @NonNull
  public final LocoBrandColorTextView cancelText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final LocoBrandColorTextView saveChangesText;

  /** The same view under its id's name. */
  public final LocoBrandColorTextView tvSaveChanges;

  private AddFuelCapacityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addCapacityLayout, @NonNull LocoBrandColorTextView cancelText,
      @NonNull TextView descriptionText, @NonNull TextView headingText,
      @NonNull LocoBrandColorTextView saveChangesText) {
    this.rootView = rootView;
    this.addCapacityLayout = addCapacityLayout;
    // The alias gets the same reference as addCapacityLayout, so both names reach one view.
    // tvSaveChanges and saveChangesText below work the same way.
    this.addCapacityLl = addCapacityLayout;
    this.cancelText = cancelText;
    this.descriptionText = descriptionText;
    this.headingText = headingText;
    this.saveChangesText = saveChangesText;
    this.tvSaveChanges = saveChangesText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFuelCapacityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is inflated on its own, without layout params
    // taken from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFuelCapacityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params. Attaching is
    // done separately so that bind still receives the layout's own root and not the parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_add_fuel_capacity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFuelCapacityBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.add_capacity_ll;
      LinearLayout addCapacityLayout = ViewBindings.findChildViewById(rootView, id);
      if (addCapacityLayout == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      LocoBrandColorTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView headingText = ViewBindings.findChildViewById(rootView, id);
      if (headingText == null) {
        break missingId;
      }

      id = R.id.tv_save_changes;
      LocoBrandColorTextView saveChangesText = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesText == null) {
        break missingId;
      }

      return new AddFuelCapacityBinding((ConstraintLayout) rootView, addCapacityLayout, cancelText,
          descriptionText, headingText, saveChangesText);
    }
    // Example: if tv_description is absent, id still equals R.id.tv_description, so the message
    // names that resource, and tv_heading and tv_save_changes are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
