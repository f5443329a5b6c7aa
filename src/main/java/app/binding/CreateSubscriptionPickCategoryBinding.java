/*
 * Binds the category-picker layout, a ConstraintLayout holding a RecyclerView list, a
 * LinearLayoutCompat loader and a SearchView, to typed fields. inflate creates the view tree and
 * passes its root to bind. bind looks up each required view and either builds the object or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class CreateSubscriptionPickCategoryBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alertCategoriesListRv;

  @NonNull
  public final LinearLayoutCompat alertCategoriesLoaderLl;

  @NonNull
  public final SearchView searchView;

  private CreateSubscriptionPickCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView alertCategoriesListRv,
      @NonNull LinearLayoutCompat alertCategoriesLoaderLl, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.alertCategoriesListRv = alertCategoriesListRv;
    this.alertCategoriesLoaderLl = alertCategoriesLoaderLl;
    this.searchView = searchView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateSubscriptionPickCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateSubscriptionPickCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the layout root that bind expects.
    // Attaching happens only through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_create_subscription_pick_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateSubscriptionPickCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Checked in the order list, loader, search view. If several are absent, only the first one's
    // id reaches the message.
    missingId: {
      id = R.id.alert_categories_list_rv;
      RecyclerView alertCategoriesListRv = ViewBindings.findChildViewById(rootView, id);
      if (alertCategoriesListRv == null) {
        break missingId;
      }

      id = R.id.alert_categories_loader_ll;
      LinearLayoutCompat alertCategoriesLoaderLl = ViewBindings.findChildViewById(rootView, id);
      if (alertCategoriesLoaderLl == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Because of the root cast, bind must be given the layout's own ConstraintLayout root, not a
      // view above or below it.
      return new CreateSubscriptionPickCategoryBinding((ConstraintLayout) rootView,
          alertCategoriesListRv, alertCategoriesLoaderLl, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
