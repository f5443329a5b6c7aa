/*
 * Looks up the fragment's placeholder LinearLayout by a numeric view ID when bound and nulls it on
 * unbind. unbind clears target first, so a second call throws.
 */
package com.ixlevio.fuel;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NoGpsFragment_ViewBinding implements Unbinder {
  public NoGpsFragment target;

  public NoGpsFragment_ViewBinding(NoGpsFragment target, View source) {
    this.target = target;

    // Throws an exception naming 'placeholder' if the view is absent or is not a LinearLayout.
    target.placeholder = Utils
        .findRequiredViewAsType(source, 2131297565, "field 'placeholder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoGpsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholder = null;
  }
}
