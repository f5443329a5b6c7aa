/*
 * Gives typed access to the views of one inflated layout so callers can reach them without
 * repeated id lookups. Both inflate overloads build the view tree and hand it to bind. bind finds
 * four required child views by id, casts each to its declared type and only then calls the private
 * constructor. If any required view is absent, bind throws before an object exists, so every field
 * of a returned binding is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.circularreveal.CircularRevealFrameLayout;
import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoPrimaryStickyButtonView;
import com.ixlevio.common.widget.LocoFloatingActionButton;

import androidx.viewbinding.ViewBindings;

public final class AddDocumentSheetBinding {
  /**
   * This is the inflated layout's own root, which holds the four child views below; it is kept
   * private and reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView addDocumentRv;

  @NonNull
  public final LocoPrimaryStickyButtonView addDocumentStickyButton;

  @NonNull
  public final LocoFloatingActionButton addFab;

  @NonNull
  public final CircularRevealFrameLayout sheet;

  private AddDocumentSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView addDocumentRv,
      @NonNull LocoPrimaryStickyButtonView addDocumentStickyButton,
      @NonNull LocoFloatingActionButton addFab, @NonNull CircularRevealFrameLayout sheet) {
    this.rootView = rootView;
    this.addDocumentRv = addDocumentRv;
    this.addDocumentStickyButton = addDocumentStickyButton;
    this.addFab = addFab;
    this.sheet = sheet;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDocumentSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDocumentSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater builds layout params from it
    // without attaching. With true, inflate would return the parent, and bind would then be
    // searching the wrong tree.
    View root = inflater.inflate(R.layout.fragment_add_document_sheet, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDocumentSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when a required view is missing.
    int id;
    // id always holds the id being tried, so after a break it names the first view not found. The
    // success path returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.add_document_rv;
      RecyclerView addDocumentRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (addDocumentRv == null) {
        break missingId;
      }

      id = R.id.add_document_sticky_button;
      LocoPrimaryStickyButtonView addDocumentStickyButton =
          (LocoPrimaryStickyButtonView) ViewBindings.findChildViewById(rootView, id);
      if (addDocumentStickyButton == null) {
        break missingId;
      }

      id = R.id.add_fab;
      LocoFloatingActionButton addFab =
          (LocoFloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (addFab == null) {
        break missingId;
      }

      id = R.id.sheet;
      CircularRevealFrameLayout sheet =
          (CircularRevealFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new AddDocumentSheetBinding((CoordinatorLayout) rootView, addDocumentRv,
          addDocumentStickyButton, addFab, sheet);
    }
    // This resolves the numeric id to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
