/*
 * Binds a search screen layout: a title, a search view, a results recycler, an "add new" row with
 * its text, a continue button, a loader row and an included no-data layout, all under a constraint
 * root. inflate creates the layout and passes its root to bind. bind checks eight children by id
 * in order, wraps the no-data child with NoDataBinding2.bind, and throws naming the first missing
 * id. The loader row and the title are also published under alias fields.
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

import com.ixlevio.R;
import com.ixlevio.common.widget.LocoBrandColorTextView;
import com.ixlevio.common.widget.LocoButton;

import androidx.viewbinding.ViewBindings;

public final class MaintenanceSearchBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addNewLayout;

  @NonNull
  public final LocoBrandColorTextView addText;

  @NonNull
  public final LocoButton continueButton;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final LinearLayout loaderLayout;

  /** The same view under its id's name. */
  public final LinearLayout loaderLl;

  /**
   * Binding over the child found under no_data_layout, built by NoDataBinding2.bind rather than
   * stored as a raw view.
   */
  @NonNull
  public final NoDataBinding2 noDataBinding;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final TextView titleText;

  /** The same view under its id's name. */
  public final TextView titleTv;

  private MaintenanceSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addNewLayout, @NonNull LocoBrandColorTextView addText,
      @NonNull LocoButton continueButton, @NonNull RecyclerView listRecycler,
      @NonNull LinearLayout loaderLayout, @NonNull NoDataBinding2 noDataBinding,
      @NonNull SearchView searchView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.addNewLayout = addNewLayout;
    this.addText = addText;
    this.continueButton = continueButton;
    this.listRecycler = listRecycler;
    this.loaderLayout = loaderLayout;
    // Both loader fields refer to the same view, and both title fields likewise. Each pair is
    // final and set from one argument.
    this.loaderLl = loaderLayout;
    this.noDataBinding = noDataBinding;
    this.searchView = searchView;
    this.titleText = titleText;
    this.titleTv = titleText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaintenanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent. The root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaintenanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root. A manual addView follows only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_maintenance_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaintenanceSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    missingId: {
      // Lookup order is add-new row, add text, continue button, recycler, loader, no-data, search
      // view, title. With several children missing, the earliest in this list is the one reported.
      id = R.id.add_new_ll;
      LinearLayout addNewLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addNewLayout == null) {
        break missingId;
      }

      id = R.id.add_tv;
      LocoBrandColorTextView addText = (LocoBrandColorTextView) ViewBindings.findChildViewById(rootView, id);
      if (addText == null) {
        break missingId;
      }

      id = R.id.continue_button;
      LocoButton continueButton = (LocoButton) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.list_rv;
      RecyclerView listRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.loader_ll;
      LinearLayout loaderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loaderLayout == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      // Found as a plain View because only its nested binding is kept.
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Called only after the null check. An exception from the nested bind propagates before
      // search_view is looked up.
      NoDataBinding2 noDataBinding = NoDataBinding2.bind(noDataLayout);

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs last. A non-ConstraintLayout root throws ClassCastException only after
      // all eight lookups succeed.
      return new MaintenanceSearchBinding((ConstraintLayout) rootView, addNewLayout, addText,
          continueButton, listRecycler, loaderLayout, noDataBinding, searchView, titleText);
    }
    // id still holds the failed lookup, so the message names the resource whose child was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
