/*
 * Wraps an inflated view whose root is a RelativeLayout and keeps its progress bar, found under id
 * loader. bind throws a NullPointerException naming that id when it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

public final class LoaderBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocoProgressBar loader;

  private LoaderBinding(@NonNull RelativeLayout rootView, @NonNull LocoProgressBar loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaderBinding bind(@NonNull View rootView) {
    // With a single view to look up, the id is used directly instead of being tracked in a
    // variable for the error message.
    LocoProgressBar loader = ViewBindings.findChildViewById(rootView, R.id.loader);
    if (loader == null) {
      String missingId = rootView.getResources().getResourceName(R.id.loader);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new LoaderBinding((RelativeLayout) rootView, loader);
  }
}
