/*
 * Binds a layout whose root view is itself the only text view, so both fields refer to one object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixlevio.common.newWidgets.LocoTextView;

public final class SingleTextBinding2 {
  @NonNull
  private final LocoTextView rootView;

  @NonNull
  public final LocoTextView textView;

  private SingleTextBinding2(@NonNull LocoTextView rootView, @NonNull LocoTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public LocoTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextBinding2 bind(@NonNull View rootView) {
    // An explicit null check gives a NullPointerException with the message rootView. A root of
    // another type fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LocoTextView textView = (LocoTextView) rootView;

    return new SingleTextBinding2((LocoTextView) rootView, textView);
  }
}
