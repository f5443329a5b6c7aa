package app.valmebex;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import app.deeplink.ActivityNavigator;
import sq.b_2;
import yr.d2_2;

/**
 * Static setters that assign injected values straight into fields of TaltazoBlockController; they
 * do no null checks.
 */
public final class TaltazoInjector implements b_2<TaltazoBlockController> {
    public static void injectClient(TaltazoBlockController instance,
                                    ActivityNavigator client){
        instance.activityNavigator = client;
    }

    public static void injectapiService(TaltazoBlockController instance,
                                        TaltazoHttpApiService apiService){
        instance.taltazoHttpApiService = apiService;
    }

    /**
     * The d2_2 value is stored as the main coroutine dispatcher despite the parameter name.
     */
    public static void injectRepository(TaltazoBlockController instance,
                                        d2_2 repository){
        instance.mainCoroutineDispatcher = repository;
    }
}
