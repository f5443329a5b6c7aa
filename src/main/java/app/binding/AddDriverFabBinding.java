/*
 * Wraps a view that must itself be a LocoFloatingActionButton. bind rejects null, casts once and
 * stores the same object as both root and button.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.ixlevio.common.widget.LocoFloatingActionButton;

/**
 * The layout is only the button itself, so the root and fabButton are the same view.
 */
public final class AddDriverFabBinding {
  @NonNull
  private final LocoFloatingActionButton rootView;

  @NonNull
  public final LocoFloatingActionButton fabButton;

  private AddDriverFabBinding(@NonNull LocoFloatingActionButton rootView,
      @NonNull LocoFloatingActionButton fabButton) {
    this.rootView = rootView;
    this.fabButton = fabButton;
  }

  public LocoFloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDriverFabBinding bind(@NonNull View rootView) {
    // Makes a null argument fail with a named NullPointerException, since the casts below would
    // let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type throws ClassCastException. No inflate method exists, so callers
    // supply the view.
    LocoFloatingActionButton fabButton = (LocoFloatingActionButton) rootView;

    return new AddDriverFabBinding((LocoFloatingActionButton) rootView, fabButton);
  }
}
