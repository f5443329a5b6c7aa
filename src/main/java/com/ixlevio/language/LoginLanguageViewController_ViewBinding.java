/*
 * Connects a LoginLanguageViewController to its layout. The constructor finds the hindi_textview
 * view in the source view and stores it in the controller, and unbind clears that field again. The
 * lookup throws if the id is missing or the view is not a TextView.
 */
package com.ixlevio.language;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixlevio.R;

public final class LoginLanguageViewController_ViewBinding implements Unbinder {
  public LoginLanguageViewController target;

  public LoginLanguageViewController_ViewBinding(LoginLanguageViewController target, View source) {
    this.target = target;

    target.hindiTextView = Utils.findRequiredViewAsType(source, R.id.hindi_textview, "field 'hindiTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    LoginLanguageViewController target = this.target;
    // The target is cleared before the field, so a second unbind fails here rather than running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hindiTextView = null;
  }
}
