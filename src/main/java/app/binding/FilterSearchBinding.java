/*
 * Binds the alert filter search screen's views to typed fields on a ConstraintLayout root. The
 * screen has a continue button, a filter RecyclerView, a loader layout, an included no-data
 * section and a SearchView. inflate inflates the layout unattached, adds it to the parent if
 * asked, and then calls bind. bind resolves the children in a fixed order. For the included
 * section it finds the included root and hands it to NoDataBinding.bind, which returns a nested
 * binding instead of a plain View. A missing ID throws a NullPointerException naming that
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoButton;

/**
 * A view binding class for the layout file fragment_alert_filter_search.xml.
 */
@SuppressWarnings("unused")
public final class FilterSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoButton continueButton;

  @NonNull
  public final RecyclerView filterList;

  @NonNull
  public final LinearLayout loaderLayout;

  /** The same view under its id's name. */
  public final LinearLayout loaderLl;

  /**
   * Holds the nested binding object, not a View. Its views are reached through that object.
   */
  @NonNull
  public final NoDataBinding noData;

  @NonNull
  public final SearchView searchView;

  private FilterSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoButton continueButton, @NonNull RecyclerView filterList,
      @NonNull LinearLayout loaderLayout, @NonNull NoDataBinding noData,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.filterList = filterList;
    this.loaderLayout = loaderLayout;
    // loaderLl and loaderLayout refer to the same LinearLayout.
    this.loaderLl = loaderLayout;
    this.noData = noData;
    this.searchView = searchView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and false, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater, so bind always receives the layout's own root.
    // With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_alert_filter_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterSearchBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out to the shared throw below, with id set to that
    // lookup's ID.
    missingId: {
      id = R.id.continue_button;
      LocoButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.filter_list_rv;
      RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.loader_ll;
      LinearLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      // no_data_layout is an included layout. Its root is found first, then NoDataBinding.bind
      // checks its inner views and can throw on its own.
      View noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }
      // If NoDataBinding.bind throws, the exception leaves this method directly without reaching
      // the shared message below, and search_view is never looked up.
      NoDataBinding binding_noData = NoDataBinding.bind(noData);

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root cast happens only after every child has been found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FilterSearchBinding((ConstraintLayout) rootView, continueButton, filterList,
          loaderLayout, binding_noData, searchView);
    }
    // Example: with loader_ll absent, the message names loader_ll, and neither the included
    // section nor search_view is touched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
