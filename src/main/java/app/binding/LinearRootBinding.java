/*
 * Wraps a view whose root is itself the LinearLayout of interest, so getRoot and linearLayout
 * return the same object. Instances come only from bind, which rejects a null view with a
 * NullPointerException whose message is rootView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearRootBinding {
  private final LinearLayout rootView;

  public final LinearLayout linearLayout;

  private LinearRootBinding(LinearLayout rootView, LinearLayout linearLayout) {
    this.rootView = rootView;
    this.linearLayout = linearLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearRootBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    LinearLayout linearLayout = (LinearLayout) rootView;

    return new LinearRootBinding((LinearLayout) rootView, linearLayout);
  }
}
