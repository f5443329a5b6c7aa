/*
 * Binds the password-change success dialog, whose LinearLayout root holds a single OK control.
 * inflate inflates the layout unattached, adds it to the parent if asked, and calls bind. bind
 * requires button_ok and otherwise throws a NullPointerException naming that ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/**
 * A view binding class for the layout file dialog_success_change_password.xml.
 */
@SuppressWarnings("unused")
public final class SuccessChangePasswordBinding {
  /**
   * Returned by getRoot. bind casts the incoming view to LinearLayout, so that is the required
   * root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocoBrandColorTextView okButton;

  private SuccessChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LocoBrandColorTextView okButton) {
    this.rootView = rootView;
    this.okButton = okButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, as is typical when the root is set as dialog
    // content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that bind gets the LinearLayout root. If attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_success_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_ok;
      LocoBrandColorTextView okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The cast happens only after okButton is found. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new SuccessChangePasswordBinding((LinearLayout) rootView, okButton);
    }
    // The only possible value here is R.id.button_ok, because it is the only ID checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
