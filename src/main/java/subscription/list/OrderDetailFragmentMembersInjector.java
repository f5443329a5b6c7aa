package subscription.list;

import com.ixlevio.renewSubscription.fragments.OrderDetailFragment;

import kotlincoroutine.CacheStore;

import sq.b_2;

public final class OrderDetailFragmentMembersInjector implements b_2<OrderDetailFragment> {
  /**
   * OrderDetailFragment sits in another package, so its scope field must be public.
   */
  public static void setScope(OrderDetailFragment instance, CacheStore cacheStore) {
    instance.scope = cacheStore;
  }
}
