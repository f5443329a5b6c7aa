/*
 * Inflates or binds the activity_google_autocomplete layout: a ConstraintLayout root holding a
 * results RecyclerView, a progress bar and an included toolbar. bind checks the three ids in order
 * and names the first missing one in a NullPointerException. The toolbar view is then bound
 * through SearchToolbarBinding, so the toolbar field is a nested binding rather than a view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoProgressBar;

/**
 * A view binding class for the layout file R.layout.activity_google_autocomplete.
 */
@SuppressWarnings("unused")
public final class PlacesAutocompleteBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView placesRecycler;

  @NonNull
  public final LocoProgressBar progressBar;

  /**
   * A binding for the included toolbar, not a View; its own children are reached through it.
   */
  @NonNull
  public final SearchToolbarBinding toolbar;

  private PlacesAutocompleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView placesRecycler, @NonNull LocoProgressBar progressBar,
      @NonNull SearchToolbarBinding toolbar) {
    this.rootView = rootView;
    this.placesRecycler = placesRecycler;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlacesAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back detached and without parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlacesAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; addView attaches afterwards, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_google_autocomplete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlacesAutocompleteBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.places_recycler_view;
      RecyclerView placesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (placesRecycler == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      LocoProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View first so that a missing include is reported here by R.id.toolbar
      // before any nested lookup runs.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included root is handed over for its own child lookups, which this method does not
      // check itself.
      SearchToolbarBinding binding_toolbar = SearchToolbarBinding.bind(toolbar);

      return new PlacesAutocompleteBinding((ConstraintLayout) rootView, placesRecycler,
          progressBar, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
