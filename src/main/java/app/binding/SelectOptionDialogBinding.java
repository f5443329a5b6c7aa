/*
 * Binds the select-option dialog layout: title, search field, options list, a loader row, a
 * load-more progress bar and an included no-result layout. inflate creates the layout, optionally
 * attaches it and passes the root to bind. bind resolves the six children in order, wraps the
 * included no-result view in its own binding, and throws naming the first id it cannot find. The
 * loader row is exposed under two field names that refer to one view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoSearchViewFilled;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;
import androidx.viewbinding.ViewBindings;

public final class SelectOptionDialogBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat categoryLoader;

  /** The same view under its id's name. */
  public final LinearLayoutCompat categoryLoaderLl;

  @NonNull
  public final LocoProgressBar loadMoreProgress;

  @NonNull
  public final SingleTextViewBinding noResultFound;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final LocoSearchViewFilled searchView;

  @NonNull
  public final LocoTextView titleText;

  private SelectOptionDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat categoryLoader, @NonNull LocoProgressBar loadMoreProgress,
      @NonNull SingleTextViewBinding noResultFound, @NonNull RecyclerView optionsList,
      @NonNull LocoSearchViewFilled searchView, @NonNull LocoTextView titleText) {
    this.rootView = rootView;
    this.categoryLoader = categoryLoader;
    // categoryLoaderLl mirrors categoryLoader under the id's name; both fields are final, so they
    // cannot come to point at different views.
    this.categoryLoaderLl = categoryLoader;
    this.loadMoreProgress = loadMoreProgress;
    this.noResultFound = noResultFound;
    this.optionsList = optionsList;
    this.searchView = searchView;
    this.titleText = titleText;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectOptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectOptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the dialog root; with attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_select_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectOptionDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.category_loader_ll;
      LinearLayoutCompat categoryLoader =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (categoryLoader == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      LocoProgressBar loadMoreProgress =
          (LocoProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.no_result_found_layout;
      // The no-result layout is included, so its root is taken as a plain View and bound below
      // instead of cast.
      View view_no_result_found = ViewBindings.findChildViewById(rootView, id);
      if (view_no_result_found == null) {
        break missingId;
      }
      // This runs only after the null check, so SingleTextViewBinding.bind receives a view that
      // was found.
      SingleTextViewBinding noResultFound = SingleTextViewBinding.bind(view_no_result_found);

      id = R.id.options_list_rv;
      RecyclerView optionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.search_view;
      LocoSearchViewFilled searchView =
          (LocoSearchViewFilled) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      LocoTextView titleText = (LocoTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded; the root cast expects a
      // LinearLayoutCompat at the top of the layout.
      return new SelectOptionDialogBinding((LinearLayoutCompat) rootView, categoryLoader,
          loadMoreProgress, noResultFound, optionsList, searchView, titleText);
    }
    // id names the failed lookup; for example, a missing search view reports the search view id
    // after the first four lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
