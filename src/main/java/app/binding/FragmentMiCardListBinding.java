/*
 * Collects typed references for the fragment_mi_card_list layout, whose root is a
 * CoordinatorLayout rather than the ConstraintLayout the other holders here expect. The layout
 * holds a RecyclerView, a loading indicator, a SwipeRefreshLayout, a TextView and an included
 * layout bound through OutOfOrderInfoBinding. inflate hands the new tree to bind, which resolves
 * the five children in order. bind builds the holder only when all of them are found and otherwise
 * throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.animation.indicators.LoadingIndicatorView;

public final class FragmentMiCardListBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot returns that type rather than a ConstraintLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView movementReportRecycler;

  /**
   * Nested binding for the included out_of_order_view layout; its views are reached through it.
   */
  @NonNull
  public final OutOfOrderInfoBinding outOfOrderView;

  @NonNull
  public final LoadingIndicatorView progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textErrorString;

  private FragmentMiCardListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView movementReportRecycler,
      @NonNull OutOfOrderInfoBinding outOfOrderView, @NonNull LoadingIndicatorView progressBar,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView textErrorString) {
    this.rootView = rootView;
    this.movementReportRecycler = movementReportRecycler;
    this.outOfOrderView = outOfOrderView;
    this.progressBar = progressBar;
    this.swipeContainer = swipeContainer;
    this.textErrorString = textErrorString;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; parent, when given, only
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_mi_card_list, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiCardListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // id always holds the id being searched for, so breaking out on a null leaves the first
    // missing view's id for the message.
    missingId: {
      id = R.id.movement_report_recycler;
      RecyclerView movementReportRecycler = ViewBindings.findChildViewById(rootView, id);
      if (movementReportRecycler == null) {
        break missingId;
      }

      id = R.id.out_of_order_view;
      View outOfOrderView = ViewBindings.findChildViewById(rootView, id);
      if (outOfOrderView == null) {
        break missingId;
      }
      // The nested bind runs before progress_bar and the later views are looked up, so its outcome
      // comes first.
      OutOfOrderInfoBinding binding_outOfOrderView = OutOfOrderInfoBinding.bind(outOfOrderView);

      id = R.id.progress_bar;
      LoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This id is camelCase, unlike the snake_case ids around it, and must be referenced exactly
      // as R.id.swipeContainer.
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.text_error_string;
      TextView textErrorString = ViewBindings.findChildViewById(rootView, id);
      if (textErrorString == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after all lookups
      // have passed.
      return new FragmentMiCardListBinding((CoordinatorLayout) rootView, movementReportRecycler,
          binding_outOfOrderView, progressBar, swipeContainer, textErrorString);
    }
    // Converts the integer id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
