/*
 * Binds the stream-ended layout, whose LinearLayoutCompat root contains one required
 * LocoPrimaryButton. The only inflate takes an explicit parent and attach flag and passes the
 * inflated root to bind. bind throws NullPointerException naming keep_watching_btn if that button
 * is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryButton;

public final class LiveStreamEndedBinding {
  private final LinearLayoutCompat rootView;

  public final LocoPrimaryButton keepWatchingBtn;

  private LiveStreamEndedBinding(LinearLayoutCompat rootView, LocoPrimaryButton keepWatchingBtn) {
    this.rootView = rootView;
    this.keepWatchingBtn = keepWatchingBtn;
  }

  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static LiveStreamEndedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_stream_session_ended, parent, false);
    // parent is dereferenced only when attachToParent is true, so a null parent is accepted when
    // the flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LiveStreamEndedBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.keep_watching_btn;
      LocoPrimaryButton keepWatchingBtn = ViewBindings.findChildViewById(rootView, R.id.keep_watching_btn);
      if (keepWatchingBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails here with ClassCastException, after the
      // button lookup has already succeeded.
      return new LiveStreamEndedBinding((LinearLayoutCompat) rootView, keepWatchingBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
