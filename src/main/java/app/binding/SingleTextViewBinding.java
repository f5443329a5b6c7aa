/*
 * Wraps a layout whose root is itself a LocoTextView, so bind needs no child lookup.
 */
package app.binding;

import android.view.View;

import com.ixlevio.common.newWidgets.LocoTextView;

public final class SingleTextViewBinding {
  private final LocoTextView rootView;

  public final LocoTextView textView;

  private SingleTextViewBinding(LocoTextView rootView, LocoTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  public LocoTextView getRoot() {
    return rootView;
  }

  public static SingleTextViewBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is another view type; textView and getRoot() return
    // the same object.
    LocoTextView textView = (LocoTextView) rootView;

    return new SingleTextViewBinding((LocoTextView) rootView, textView);
  }
}
