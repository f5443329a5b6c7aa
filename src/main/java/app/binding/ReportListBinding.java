/*
 * Inflates fragment_report_list and collects a loader layout, a no-data text, a recycler and a
 * search view from it. Only the three-argument inflate exists, so callers must pass a parent, or
 * null, and an attach flag explicitly. It inflates without attaching, adds the view to the parent
 * when asked, and hands the root to bind. bind checks the four ids in order and throws on the
 * first absent one, and the root must be a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSearchView;
import com.ixlevio.common.newWidgets.LocoTextView;

public final class ReportListBinding {
  private final ConstraintLayout rootView;

  public final LinearLayoutCompat loaderLayout;

  public final LocoTextView noDataView;

  public final RecyclerView recyclerView;

  public final LocoSearchView searchView;

  private ReportListBinding(ConstraintLayout rootView, LinearLayoutCompat loaderLayout,
      LocoTextView noDataView, RecyclerView recyclerView, LocoSearchView searchView) {
    this.rootView = rootView;
    this.loaderLayout = loaderLayout;
    this.noDataView = noDataView;
    this.recyclerView = recyclerView;
    this.searchView = searchView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ReportListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation accepts a null parent, but if attachToParent is true with a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_report_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ReportListBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookup order only affects the error message: the first of loader_layout, no_data_view,
      // recycler_view and search_view that is absent is the one reported.
      id = R.id.loader_layout;
      LinearLayoutCompat loaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      LocoTextView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      LocoSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // All four fields are final and set once here. The binding never resolves them again, so a
      // view swapped into the tree later is not reflected.
      return new ReportListBinding((ConstraintLayout) rootView, loaderLayout, noDataView,
          recyclerView, searchView);
    }
    // For example, if only search_view is missing, the first three lookups pass and the message
    // names search_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
