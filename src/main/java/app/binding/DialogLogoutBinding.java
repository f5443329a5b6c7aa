/*
 * Binds the logout dialog layout, a LinearLayout root holding a cancel TextView and a continue
 * LocoButton. The inflate overloads build the tree and pass its root to bind. bind finds both
 * views by id and throws a NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

/**
 * Binding/Bindings for the {@code layout/dialog_logout_change_password.xml} file.
 */
@SuppressWarnings("unchecked")
public final class DialogLogoutBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final LocoButton buttonContinue;

  /**
   * Stores views that bind has already checked. bind is the only path that constructs this
   * binding.
   */
  private DialogLogoutBinding(LinearLayout rootView, TextView buttonCancel,
      LocoButton buttonContinue) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonContinue = buttonContinue;
  }

  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View view) {
    String missingIdMessage = "Missing required view with ID: ";
    int id = R.id.button_cancel;
    // Looked up first, so if both views are absent, the error names button_cancel.
    TextView buttonCancel = (TextView) ViewBindings.findChildViewById(view, R.id.button_cancel);
    if (buttonCancel == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    id = R.id.button_continue;
    LocoButton buttonContinue = (LocoButton) ViewBindings.findChildViewById(view, R.id.button_continue);
    if (buttonContinue == null) {
      throw new NullPointerException(missingIdMessage.concat(view.getResources().getResourceName(id)));
    }


    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new DialogLogoutBinding((LinearLayout) view, buttonCancel, buttonContinue);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates dialog_logout_change_password, whose name differs from this class's name.
    // attachToRoot stays false, and any addView happens afterwards.
    View root = inflater.inflate(R.layout.dialog_logout_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

}
