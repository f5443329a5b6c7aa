/*
 * Gathers a ConstraintLayout screen that has one required child, a LinearLayout placeholder. The
 * one-argument inflate delegates with no parent and no attach. The three-argument form inflates
 * no_gps_fragment and may add the root to a parent. Both end in bind, which throws a
 * NullPointerException naming placeholder if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class NoGpsFragmentBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout placeholder;

  private NoGpsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoGpsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout attributes on the root of no_gps_fragment produce no layout
    // params, so whoever adds the view must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoGpsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.no_gps_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoGpsFragmentBinding bind(@NonNull View rootView) {
    // The id is stored before its lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.placeholder;
      LinearLayout placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      return new NoGpsFragmentBinding((ConstraintLayout) rootView, placeholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
