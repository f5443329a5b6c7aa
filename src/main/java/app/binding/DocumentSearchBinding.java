/*
 * Binds the document search screen's views to typed fields on a ConstraintLayout root. The screen
 * has an add-new row with its label, a loader layout, a RecyclerView, a SearchView and a title.
 * inflate inflates the layout unattached, adds it to the parent if asked, and calls bind. bind can
 * also be called directly on a view that is already inflated. bind checks six child IDs in order
 * and throws a NullPointerException naming the first one it cannot find. titleTv is an alias for
 * title.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;

/**
 * A view binding class for the layout file fragment_document_search.xml.
 */
@SuppressWarnings("unused")
public final class DocumentSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNewLayout;

  @NonNull
  public final LocoBrandColorTextView addText;

  @NonNull
  public final LinearLayout documentLoaderLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView title;

  /** The same view under its id's name. */
  public final TextView titleTv;

  private DocumentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNewLayout, @NonNull LocoBrandColorTextView addText,
      @NonNull LinearLayout documentLoaderLayout, @NonNull RecyclerView list,
      @NonNull SearchView searchView, @NonNull TextView title) {
    this.rootView = rootView;
    this.addNewLayout = addNewLayout;
    this.addText = addText;
    this.documentLoaderLayout = documentLoaderLayout;
    this.list = list;
    this.searchView = searchView;
    this.title = title;
    // Both names hold the same TextView instance, so setting text through either one changes the
    // same view.
    this.titleTv = title;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching. The caller then adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens in the next step, so bind
    // always gets the layout's root rather than the parent, and that root must be a
    // ConstraintLayout for the final cast.
    View root = inflater.inflate(R.layout.fragment_document_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id pointing at
    // the view that failed.
    missingId: {
      id = R.id.add_new_ll;
      LinearLayout addNewLayout = ViewBindings.findChildViewById(rootView, id);
      if (addNewLayout == null) {
        break missingId;
      }

      id = R.id.add_tv;
      LocoBrandColorTextView addText = ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.document_loader_ll;
      LinearLayout documentLoaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (documentLoaderLayout == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The lookup uses R.id.title_tv, while the field is named title.
      id = R.id.title_tv;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DocumentSearchBinding((ConstraintLayout) rootView, addNewLayout, addText,
          documentLoaderLayout, list, searchView, title);
    }
    // Example: a layout without list_rv fails at that step with "Missing required view with ID: "
    // followed by the resource name of list_rv. search_view and title_tv are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
