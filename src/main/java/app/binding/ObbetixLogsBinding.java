/*
 * Backs a logs dialog built from dialog_obbetix_logs: a RecyclerView for entries, a load-more
 * progress bar, an empty-state text and a title text. inflate creates the tree and calls bind,
 * which finds each view in order and only builds the instance when all are present. The
 * empty-state and title texts are each reachable through two field names that point at the same
 * view.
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
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;

/**
 * Holds the obbetix logs dialog views, including a nested ViewLoaderBinding for the included
 * loader layout.
 */
public final class ObbetixLogsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LocoProgressBar loadMoreProgressBar;

  @NonNull
  public final ViewLoaderBinding loaderView;

  @NonNull
  public final RecyclerView logsRecyclerView;

  @NonNull
  public final LocoTextView noDataText;

  /** The same view under its id's name. */
  public final LocoTextView noDataView;

  @NonNull
  public final LocoTextView titleText;

  /** The same view under its id's name. */
  public final LocoTextView titleTv;

  private ObbetixLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LocoProgressBar loadMoreProgressBar, @NonNull ViewLoaderBinding loaderView,
      @NonNull RecyclerView logsRecyclerView, @NonNull LocoTextView noDataText,
      @NonNull LocoTextView titleText) {
    this.rootView = rootView;
    this.loadMoreProgressBar = loadMoreProgressBar;
    this.loaderView = loaderView;
    this.logsRecyclerView = logsRecyclerView;
    this.noDataText = noDataText;
    this.noDataView = noDataText;
    this.titleText = titleText;
    this.titleTv = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObbetixLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObbetixLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root read layout params from it; the separate addView then attaches
    // it, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_obbetix_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObbetixLogsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.load_more_progress_bar;
      LocoProgressBar loadMoreProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgressBar == null) {
        break missingId;
      }

      // The loader is found as a plain View, and only after the null check is it handed to
      // ViewLoaderBinding.bind as that binding's root.
      id = R.id.loader_view;
      View loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }
      ViewLoaderBinding binding_loaderView = ViewLoaderBinding.bind(loaderView);

      id = R.id.logs_rv;
      RecyclerView logsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (logsRecyclerView == null) {
        break missingId;
      }

      // The no_data_view id fills both noDataText and noDataView, and title_tv likewise fills
      // titleText and titleTv.
      id = R.id.no_data_view;
      LocoTextView noDataText = ViewBindings.findChildViewById(rootView, id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocoTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ObbetixLogsBinding((ConstraintLayout) rootView, loadMoreProgressBar,
          binding_loaderView, logsRecyclerView, noDataText, titleText);
    }
    // id here is whichever lookup broke out first; a missing logs_rv yields a message ending in
    // its resource name, and the later ids go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
