/*
 * Binds the live-stream failure layout to its retry button. inflate creates the view tree, and
 * bind finds the button by id, throwing a NullPointerException naming retry_btn when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTertiaryButton;

public final class LiveStreamLoadFailureBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocoTertiaryButton retryButton;

  private LiveStreamLoadFailureBinding(@NonNull LinearLayout rootView,
      @NonNull LocoTertiaryButton retryButton) {
    this.rootView = rootView;
    this.retryButton = retryButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStreamLoadFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root instead of parent. Attaching is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_stream_load_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStreamLoadFailureBinding bind(@NonNull View rootView) {
    LocoTertiaryButton retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_btn);
    if (retryButton == null) {
      String missingId = rootView.getResources().getResourceName(R.id.retry_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new LiveStreamLoadFailureBinding((LinearLayout) rootView, retryButton);
  }
}
