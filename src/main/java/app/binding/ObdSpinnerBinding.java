/*
 * Inflates or binds the item_obd_spinner_view layout and holds its root ConstraintLayout and two
 * text views; inflate always goes through bind, which throws a NullPointerException naming the
 * first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

/**
 * A view binding class for the layout file R.layout.item_obd_spinner_view.
 */
@SuppressWarnings("unused")
public final class ObdSpinnerBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView name;

  /**
   * Bound from the id obd_interval_name.
   */
  @NonNull
  public final TextView obdInterval;

  private ObdSpinnerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name,
      @NonNull TextView obdInterval) {
    this.rootView = rootView;
    this.name = name;
    this.obdInterval = obdInterval;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObdSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets it supply layout parameters; addView
    // then attaches when asked, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_obd_spinner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObdSpinnerBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.obd_interval_name;
      TextView obdInterval = ViewBindings.findChildViewById(rootView, id);
      if (obdInterval == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type surfaces as
      // ClassCastException rather than a missing-view error.
      return new ObdSpinnerBinding((ConstraintLayout) rootView, name, obdInterval);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
