/*
 * Assigns a CoroutineDispatcher to an OrderDetailFragment's scope field; the parameter named
 * cacheStore is that dispatcher, passed straight through.
 */
package subscription.list;

import com.ixlevio.renewSubscription.fragments.OrderDetailFragment;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.MembersInjector;

public final class OrderDetailFragmentMembersInjector {
  public static void setScope(OrderDetailFragment instance, CoroutineDispatcher cacheStore) {
    instance.scope = cacheStore;
  }
}
