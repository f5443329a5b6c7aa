package app.valmebex;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import app.deeplink.ActivityNavigator;
import dagger.MembersInjector;
import kotlinx.coroutines.MainCoroutineDispatcher;

/**
 * Static setters that assign injected values straight into fields of TaltazoBlockController; they
 * do no null checks.
 */
public final class TaltazoInjector {
    public static void injectClient(TaltazoBlockController instance,
                                    ActivityNavigator client){
        instance.activityNavigator = client;
    }

    public static void injectapiService(TaltazoBlockController instance,
                                        TaltazoHttpApiService apiService){
        instance.taltazoHttpApiService = apiService;
    }

    /**
     * The MainCoroutineDispatcher value is stored as the main coroutine dispatcher despite the parameter name.
     */
    public static void injectRepository(TaltazoBlockController instance,
                                        MainCoroutineDispatcher repository){
        instance.mainCoroutineDispatcher = repository;
    }
}
