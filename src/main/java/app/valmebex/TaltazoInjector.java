/*
 * Fills three separate fields of a TaltazoBlockController: its navigator, its HTTP API service and
 * its main coroutine dispatcher. Each method writes a different field, so they can be called in
 * any order.
 */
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
                                    ActivityNavigator activityNavigator){
        instance.activityNavigator = activityNavigator;
    }

    public static void injectapiService(TaltazoBlockController instance,
                                        TaltazoHttpApiService apiService){
        instance.taltazoHttpApiService = apiService;
    }

    /**
     * Writes only the main coroutine dispatcher; no repository object is passed or stored.
     */
    public static void injectRepository(TaltazoBlockController instance,
                                        MainCoroutineDispatcher mainCoroutineDispatcher){
        instance.mainCoroutineDispatcher = mainCoroutineDispatcher;
    }
}
