/*
 * Wraps a view that is itself a LocoButton and exposes it both as the root and as the button
 * field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixlevio.common.widget.LocoButton;

public final class ButtonBinding {
  private final LocoButton rootView;

  @NonNull
  public final LocoButton button;

  private ButtonBinding(@NonNull LocoButton rootView, @NonNull LocoButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  public LocoButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the button, so both fields hold one view; any other view type fails this cast
    // with ClassCastException.
    LocoButton button = (LocoButton) rootView;

    return new ButtonBinding((LocoButton) rootView, button);
  }
}
