/*
 * Wraps the fragment_subscription_list layout in a holder under a ConstraintLayout root. It holds
 * an included no-data view bound as NoDataBinding, a loader LinearLayoutCompat and a RecyclerView.
 * Both inflate overloads pass the inflated root to bind. bind searches the three children in order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlevio.R;
import androidx.viewbinding.ViewBindings;

public final class FragmentSubscriptionListBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included view with id layout_no_data_view; its children are reached
   * through it.
   */
  @NonNull
  public final NoDataBinding layoutNoDataView;

  @NonNull
  public final LinearLayoutCompat llLoader;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentSubscriptionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoDataBinding layoutNoDataView, @NonNull LinearLayoutCompat llLoader,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutNoDataView = layoutNoDataView;
    this.llLoader = llLoader;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root to parent by hand only when asked, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_subscription_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The included no-data view is searched and bound first, so its absence is reported ahead of
      // ll_loader and recycler_view.
      id = R.id.layout_no_data_view;
      View layoutNoDataView = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoDataView == null) {
        break missingId;
      }
      NoDataBinding layoutNoDataViewBinding = NoDataBinding.bind(layoutNoDataView);

      id = R.id.ll_loader;
      LinearLayoutCompat llLoader = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (llLoader == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new FragmentSubscriptionListBinding((ConstraintLayout) rootView,
          layoutNoDataViewBinding, llLoader, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
