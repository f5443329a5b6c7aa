/*
 * Three static setters fill a VehicleListFragment with an ActivityNavigator and two coroutine
 * dispatchers. Each writes its own field with no checks, so the calls can run in any order.
 */
package landing.tracking;

import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment;

import app.deeplink.ActivityNavigator;
import dagger.MembersInjector;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineDispatcher;

public final class VehicleListInjector {
    /**
     * Takes the navigator directly, unlike the Lazy wrapper used for the list adapter, so it must
     * already exist when injected.
     */
    public static void injectProvider(VehicleListFragment instance,
                                       ActivityNavigator activityNavigator){
        instance.activityNavigator = activityNavigator;
    }

    /**
     * The CoroutineDispatcher argument is stored as the default dispatcher.
     */
    public static void injectListener(VehicleListFragment instance,
                                      CoroutineDispatcher defaultDispatcher){
        // MainCoroutineDispatcher extends CoroutineDispatcher, so the main dispatcher would also
        // compile here; the caller must pass the intended default one.
        instance.defaultDispatcher = defaultDispatcher;
    }

    /**
     * The MainCoroutineDispatcher argument is stored as the main coroutine dispatcher.
     */
    public static void injectRepository(VehicleListFragment instance,
                                      MainCoroutineDispatcher mainCoroutineDispatcher){
        instance.mainCoroutineDispatcher = mainCoroutineDispatcher;
    }

}
