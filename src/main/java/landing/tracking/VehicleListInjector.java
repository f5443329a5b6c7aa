package landing.tracking;

import com.ixlevio.landing.vehiclefragment.fragment.VehicleListFragment;

import app.deeplink.ActivityNavigator;
import sq.b_2;
import yr.d2_2;
import yr.i0_2;

/**
 * Field setters for VehicleListFragment; each overwrites its field, and nothing checks that all
 * were called.
 */
public final class VehicleListInjector implements b_2<VehicleListFragment> {
    public static void injectProvider(VehicleListFragment instance,
                                       ActivityNavigator provider){
        instance.activityNavigator = provider;
    }

    /**
     * The i0_2 argument is stored as the default dispatcher despite the parameter name.
     */
    public static void injectListener(VehicleListFragment instance,
                                      i0_2 listener){
        instance.defaultDispatcher = listener;
    }

    /**
     * The d2_2 argument is stored as the main coroutine dispatcher.
     */
    public static void injectRepository(VehicleListFragment instance,
                                      d2_2 repository){
        instance.mainCoroutineDispatcher = repository;
    }

}
