/*
 * Wraps the item_alert layout so callers get typed references to its three text views instead of
 * looking them up one by one. Callers either inflate, which builds the view tree and then calls
 * bind, or call bind on an existing view. bind looks up every child by id and either returns a
 * fully populated instance or throws naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class AlertItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoTextView alertTitle;

  @NonNull
  public final LocoTextView alertValue;

  @NonNull
  public final LocoTextView generatedByTv;

  private AlertItemBinding(@NonNull ConstraintLayout rootView, @NonNull LocoTextView alertTitle,
      @NonNull LocoTextView alertValue, @NonNull LocoTextView generatedByTv) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.alertValue = alertValue;
    this.generatedByTv = generatedByTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here because attachToParent is passed to the inflater
    // as false. Attaching happens below through addView, which throws if attachToParent is true
    // and parent is null.
    View root = inflater.inflate(R.layout.item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the error.
    int id;
    // A break out of this block skips the constructor and falls through to the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.alert_title;
      LocoTextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.alert_value;
      LocoTextView alertValue = ViewBindings.findChildViewById(rootView, id);
      if (alertValue == null) {
        break missingId;
      }

      id = R.id.generated_by_tv;
      LocoTextView generatedByTv = ViewBindings.findChildViewById(rootView, id);
      if (generatedByTv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new AlertItemBinding((ConstraintLayout) rootView, alertTitle, alertValue, generatedByTv);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing
    // alert_value gives a message ending in id/alert_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
