/*
 * Binds the region selection screen: a header text, a RecyclerView and an included loader layout
 * under a ConstraintLayout root. The inflate overloads create the layout and pass it to bind,
 * which finds the children in order and wraps the include in ViewLoaderBinding. The first id that
 * cannot be found is reported by name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class SelectRegionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView languageHeader;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is a nested binding for the included layout found under viewLoader, not a plain view.
   */
  @NonNull
  public final ViewLoaderBinding loader;

  private SelectRegionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView languageHeader, @NonNull RecyclerView recyclerView,
      @NonNull ViewLoaderBinding loader) {
    this.rootView = rootView;
    this.languageHeader = languageHeader;
    this.recyclerView = recyclerView;
    this.loader = loader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent to take layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the root is added at most once, by the explicit call below;
    // with attachToParent true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_select_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectRegionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.language_head_textview;
      TextView languageHeader = ViewBindings.findChildViewById(rootView, id);
      if (languageHeader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The include's root must exist before it can be wrapped; if it is absent, id names
      // viewLoader in the error.
      id = R.id.viewLoader;
      View viewLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader == null) {
        break missingId;
      }
      // The views inside the include are resolved by ViewLoaderBinding.bind, not by this method.
      ViewLoaderBinding binding_loader = ViewLoaderBinding.bind(viewLoader);

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new SelectRegionBinding((ConstraintLayout) rootView, languageHeader, recyclerView,
          binding_loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
