/*
 * Wraps a password rules layout whose only referenced view is its LinearLayout root, so bind does
 * no child lookups.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class PasswordRulesBinding {
  @NonNull
  private final LinearLayout rootView;

  private PasswordRulesBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PasswordRulesBinding bind(@NonNull View rootView) {
    // Rejects null with the parameter name as the message; a root that is not a LinearLayout fails
    // the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PasswordRulesBinding((LinearLayout) rootView);
  }
}
