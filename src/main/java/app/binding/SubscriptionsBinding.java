/*
 * Binds the subscriptions list screen: a filter button and count, subscription counters, a
 * RecyclerView, a load-more progress bar, a loader container, and two includes bound as
 * LayoutNoDataBinding and ViewLoaderBinding. bind checks ten ids in alphabetical order of id name
 * and binds each include right after finding it. It throws with the resource name of the first
 * missing id. Its only inflate overload creates the tree detached, adds it to parent on request
 * and delegates to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.ixlevio.R;
import com.ixlevio.common.newWidgets.LocoTextView;
import com.ixlevio.common.widget.LocoProgressBar;

public final class SubscriptionsBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView filterButtonIv;

  @NonNull
  public final AppCompatTextView filtersCountTv;

  /**
   * This progress bar is separate from progressView, which is a bound include rather than a single
   * widget.
   */
  @NonNull
  public final LocoProgressBar loadMoreProgress;

  /**
   * Found under R.id.no_subscription_occurred_layout and bound as LayoutNoDataBinding, not the
   * NoDataBinding that OrderListBinding uses.
   */
  @NonNull
  public final LayoutNoDataBinding noSubscriptionOccurredLayout;

  @NonNull
  public final ViewLoaderBinding progressView;

  @NonNull
  public final ConstraintLayout subscriptionCountCl;

  @NonNull
  public final LinearLayoutCompat subscriptionLlLoader;

  @NonNull
  public final LocoTextView subscriptionsCountTv;

  @NonNull
  public final RecyclerView subscriptionsRv;

  @NonNull
  public final LocoTextView totalSubscriptionCountTv;

  private SubscriptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filterButtonIv, @NonNull AppCompatTextView filtersCountTv,
      @NonNull LocoProgressBar loadMoreProgress,
      @NonNull LayoutNoDataBinding noSubscriptionOccurredLayout,
      @NonNull ViewLoaderBinding progressView, @NonNull ConstraintLayout subscriptionCountCl,
      @NonNull LinearLayoutCompat subscriptionLlLoader, @NonNull LocoTextView subscriptionsCountTv,
      @NonNull RecyclerView subscriptionsRv, @NonNull LocoTextView totalSubscriptionCountTv) {
    this.rootView = rootView;
    this.filterButtonIv = filterButtonIv;
    this.filtersCountTv = filtersCountTv;
    this.loadMoreProgress = loadMoreProgress;
    this.noSubscriptionOccurredLayout = noSubscriptionOccurredLayout;
    this.progressView = progressView;
    this.subscriptionCountCl = subscriptionCountCl;
    this.subscriptionLlLoader = subscriptionLlLoader;
    this.subscriptionsCountTv = subscriptionsCountTv;
    this.subscriptionsRv = subscriptionsRv;
    this.totalSubscriptionCountTv = totalSubscriptionCountTv;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView puts the root at the end of
    // parent's children. With a null parent, attachToParent must be false, or addView throws.
    View root = inflater.inflate(R.layout.fragment_subscriptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionsBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.filter_button_iv;
      // The lookup covers all descendants of rootView, so views nested inside inner groups are
      // still found.
      AppCompatImageView filterButtonIv = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonIv == null) {
        break missingId;
      }

      id = R.id.filters_count_tv;
      AppCompatTextView filtersCountTv = ViewBindings.findChildViewById(rootView, id);
      if (filtersCountTv == null) {
        break missingId;
      }

      id = R.id.load_more_progress;
      LocoProgressBar loadMoreProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreProgress == null) {
        break missingId;
      }

      id = R.id.no_subscription_occurred_layout;
      View noSubscriptionOccurredLayout = ViewBindings.findChildViewById(rootView, id);
      if (noSubscriptionOccurredLayout == null) {
        break missingId;
      }
      // The empty-state include is bound as soon as it is found, so a child missing inside it
      // throws from LayoutNoDataBinding before later ids here are checked.
      LayoutNoDataBinding binding_noSubscriptionOccurredLayout = LayoutNoDataBinding.bind(noSubscriptionOccurredLayout);

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // Like the empty-state include, the loader include is bound at once. A missing child inside
      // it throws from ViewLoaderBinding before subscription_count_cl is checked.
      ViewLoaderBinding binding_progressView = ViewLoaderBinding.bind(progressView);

      id = R.id.subscription_count_cl;
      // This is a second ConstraintLayout besides the root. It is a child found by id, never the
      // root itself, because the search starts beneath rootView.
      ConstraintLayout subscriptionCountCl = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCountCl == null) {
        break missingId;
      }

      id = R.id.subscription_ll_loader;
      LinearLayoutCompat subscriptionLlLoader = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLlLoader == null) {
        break missingId;
      }

      id = R.id.subscriptions_count_tv;
      LocoTextView subscriptionsCountTv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsCountTv == null) {
        break missingId;
      }

      id = R.id.subscriptions_rv;
      RecyclerView subscriptionsRv = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsRv == null) {
        break missingId;
      }

      id = R.id.total_subscription_count_tv;
      LocoTextView totalSubscriptionCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalSubscriptionCountTv == null) {
        break missingId;
      }

      // Eleven arguments go in the constructor's parameter order. Swapping two of the same type,
      // such as the LocoTextView counters, would still compile but leave each field holding the
      // wrong view.
      return new SubscriptionsBinding((ConstraintLayout) rootView, filterButtonIv, filtersCountTv,
          loadMoreProgress, binding_noSubscriptionOccurredLayout, binding_progressView,
          subscriptionCountCl, subscriptionLlLoader, subscriptionsCountTv, subscriptionsRv,
          totalSubscriptionCountTv);
    }
    // For example, if the first nine lookups succeed and total_subscription_count_tv is missing,
    // id holds that id and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
