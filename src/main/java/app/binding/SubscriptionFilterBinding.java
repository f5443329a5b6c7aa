/*
 * Gives typed access to the views of the R.layout.dialog_subscription_filter tree, whose root is a
 * LinearLayoutCompat. Both inflate overloads end in bind. bind finds each required id in order and
 * wraps the included button-bar layout in a ProceedLoaderBinding. It throws NullPointerException
 * naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;

public final class SubscriptionFilterBinding {
  /**
   * The same object passed to bind, cast to LinearLayoutCompat; reached through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * A child found by id, separate from the root even though both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat filterLoaderLl;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Holds the binding of the included layout under R.id.layout_button_bar, not the View itself.
   */
  @NonNull
  public final ProceedLoaderBinding layoutButtonBar;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final View separator;

  @NonNull
  public final RecyclerView subscriptionFilterListRv;

  @NonNull
  public final AppCompatTextView tvTitle;

  private SubscriptionFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat filterLoaderLl, @NonNull AppCompatImageView ivClose,
      @NonNull ProceedLoaderBinding layoutButtonBar, @NonNull SearchView searchView,
      @NonNull View separator, @NonNull RecyclerView subscriptionFilterListRv,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.filterLoaderLl = filterLoaderLl;
    this.ivClose = ivClose;
    this.layoutButtonBar = layoutButtonBar;
    this.searchView = searchView;
    this.separator = separator;
    this.subscriptionFilterListRv = subscriptionFilterListRv;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is returned unattached and
    // without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the new root is returned; a given parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.dialog_subscription_filter, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionFilterBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup, which after a break is the missing view's id.
    int id;
    missingId: {
      id = R.id.filter_loader_ll;
      LinearLayoutCompat filterLoaderLl = ViewBindings.findChildViewById(rootView, id);
      if (filterLoaderLl == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_button_bar;
      View layoutButtonBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonBar == null) {
        break missingId;
      }
      // ProceedLoaderBinding.bind resolves the views inside the included layout; it runs only
      // after its root was found.
      ProceedLoaderBinding binding_layoutButtonBar = ProceedLoaderBinding.bind(layoutButtonBar);

      id = R.id.search_view;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subscription_filter_list_rv;
      RecyclerView subscriptionFilterListRv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionFilterListRv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects a LinearLayoutCompat root; any other type throws ClassCastException after
      // all lookups pass.
      return new SubscriptionFilterBinding((LinearLayoutCompat) rootView, filterLoaderLl, ivClose,
          binding_layoutButtonBar, searchView, separator, subscriptionFilterListRv, tvTitle);
    }
    // If search_view is absent, the message reads "Missing required view with ID:
    // <package>:id/search_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
