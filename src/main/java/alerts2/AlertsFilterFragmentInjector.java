/*
 * Sets a fragment's main-thread coroutine dispatcher by plain field assignment, so the field must
 * be visible to this package; any earlier value is replaced.
 */
package alerts2;

import com.ixlevio.alertsAndSubscriptions.framgents.AlertsFilterFragment;

import kotlinx.coroutines.MainCoroutineDispatcher;

import dagger.MembersInjector;

public final class AlertsFilterFragmentInjector {
    public static void injectMainCoroutineDispatcher(AlertsFilterFragment instance, MainCoroutineDispatcher mainCoroutineDispatcher) {
        instance.mainCoroutineDispatcher = mainCoroutineDispatcher;
    }
}
