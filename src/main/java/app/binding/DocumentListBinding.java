/*
 * Gives typed access to the fragment_document_list layout, whose root is a SwipeRefreshLayout
 * holding a search view, a sort image, a recycler view, a loader container and three included
 * sub-layouts exposed as their own bindings. inflate builds the tree, optionally attaches it, and
 * passes it to bind. bind resolves every child by id in a fixed order and throws on the first
 * missing one, so a returned instance always has all fields set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class DocumentListBinding {
  @NonNull
  private final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NoVehicleLayoutBinding actionWidget;

  @NonNull
  public final SearchView documentSearchView;

  @NonNull
  public final DocumentStepsBinding layoutNoDocumentAdded;

  @NonNull
  public final LinearLayout llLoader;

  @NonNull
  public final LinearRootBinding noDocumentLl;

  @NonNull
  public final RecyclerView serviceReminderRv;

  /**
   * Filled from the child with id sort_button_iv, so the field name and the id differ.
   */
  @NonNull
  public final ImageView sortButton;

  /**
   * Public alias of the root: bind casts rootView to SwipeRefreshLayout and passes that one object
   * for both this field and the private root.
   */
  @NonNull
  public final SwipeRefreshLayout rootRefresh;

  private DocumentListBinding(@NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NoVehicleLayoutBinding actionWidget, @NonNull SearchView documentSearchView,
      @NonNull DocumentStepsBinding layoutNoDocumentAdded, @NonNull LinearLayout llLoader,
      @NonNull LinearRootBinding noDocumentLl, @NonNull RecyclerView serviceReminderRv,
      @NonNull ImageView sortButtonIv, @NonNull SwipeRefreshLayout rootRefresh) {
    this.refreshLayout = refreshLayout;
    this.actionWidget = actionWidget;
    this.documentSearchView = documentSearchView;
    this.layoutNoDocumentAdded = layoutNoDocumentAdded;
    this.llLoader = llLoader;
    this.noDocumentLl = noDocumentLl;
    this.serviceReminderRv = serviceReminderRv;
    this.sortButton = sortButtonIv;
    this.rootRefresh = rootRefresh;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return refreshLayout;
  }

  @NonNull
  public static DocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent; the
    // explicit addView then attaches it only when asked. A true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_document_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentListBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it on the missing view's
    // id.
    missingId: {
      id = R.id.action_widget;
      View actionWidget = ViewBindings.findChildViewById(rootView, id);
      if (actionWidget == null) {
        break missingId;
      }
      // Included layouts are bound through their own bind methods, which may throw if their inner
      // views are missing.
      NoVehicleLayoutBinding binding_actionWidget = NoVehicleLayoutBinding.bind(actionWidget);

      id = R.id.document_search_view;
      SearchView documentSearchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (documentSearchView == null) {
        break missingId;
      }

      id = R.id.layout_no_document_added;
      View layoutNoDocumentAdded = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDocumentAdded == null) {
        break missingId;
      }
      DocumentStepsBinding binding_layoutNoDocumentAdded = DocumentStepsBinding.bind(layoutNoDocumentAdded);

      id = R.id.ll_loader;
      LinearLayout llLoader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.no_document_ll;
      View noDocumentLl = ViewBindings.findChildViewById(rootView, id);
      if (noDocumentLl == null) {
        break missingId;
      }
      LinearRootBinding binding_noDocumentLl = LinearRootBinding.bind(noDocumentLl);

      id = R.id.service_reminder_rv;
      RecyclerView serviceReminderRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (serviceReminderRv == null) {
        break missingId;
      }

      id = R.id.sort_button_iv;
      ImageView sortButtonIv = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sortButtonIv == null) {
        break missingId;
      }

      // The root is not looked up by id. A root that is not a SwipeRefreshLayout fails here with
      // ClassCastException.
      SwipeRefreshLayout rootRefresh = (SwipeRefreshLayout) rootView;

      return new DocumentListBinding((SwipeRefreshLayout) rootView, binding_actionWidget,
          documentSearchView, binding_layoutNoDocumentAdded, llLoader, binding_noDocumentLl,
          serviceReminderRv, sortButtonIv, rootRefresh);
    }
    // Example: if service_reminder_rv is absent, id still holds R.id.service_reminder_rv when the
    // block is left, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
