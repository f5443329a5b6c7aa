package subscription.list;

import com.ixlevio.renewSubscription.fragments.OrderDetailFragment;

import kotlincoroutine.CacheStore;

import dagger.MembersInjector;

public final class OrderDetailFragmentMembersInjector implements MembersInjector<OrderDetailFragment> {
  /**
   * OrderDetailFragment sits in another package, so its scope field must be public.
   */
  public static void setScope(OrderDetailFragment instance, CacheStore cacheStore) {
    instance.scope = cacheStore;
  }
}
