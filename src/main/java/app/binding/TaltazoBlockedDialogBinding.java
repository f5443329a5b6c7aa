/*
 * Gathers dialog_taltazo_blocked, a RelativeLayout root whose children are looked up in the order
 * message, OK, title. Both inflate overloads end in bind. bind names the first id not found in a
 * NullPointerException, and returns the holder only when all three views are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/**
 * Holds the views of dialog_taltazo_blocked; title, message and OK text are all required.
 */
public final class TaltazoBlockedDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView messageTv;

  /**
   * The OK view must be a LocoBrandColorTextView. A plain TextView under okTv would fail with
   * ClassCastException in bind instead of giving the missing-view message.
   */
  @NonNull
  public final LocoBrandColorTextView okTv;

  @NonNull
  public final TextView titleTv;

  private TaltazoBlockedDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView messageTv, @NonNull LocoBrandColorTextView okTv,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.messageTv = messageTv;
    this.okTv = okTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaltazoBlockedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes yield no layout params, and the caller is
    // left to place the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaltazoBlockedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the flag below; a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_taltazo_blocked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaltazoBlockedDialogBinding bind(@NonNull View rootView) {
    // Each id is stored before its lookup so the exception can name the missing view.
    int id;
    missingId: {
      // The ids messageTv, okTv and titleTv are spelled exactly like the fields they fill, so
      // renaming a field does not change which id is looked up.
      id = R.id.messageTv;
      TextView messageTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTv == null) {
        break missingId;
      }

      id = R.id.okTv;
      LocoBrandColorTextView okTv = ViewBindings.findChildViewById(rootView, id);
      if (okTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs after the three lookups, so a wrong root type is reported
      // only once all children exist.
      return new TaltazoBlockedDialogBinding((RelativeLayout) rootView, messageTv, okTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
