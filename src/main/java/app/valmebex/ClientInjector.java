/*
 * Two static setters write an ActivityNavigator and a TaltazoHttpApiService into separate fields
 * of a TaltazoTransactionsPresenter, so they may run in either order; neither checks for null.
 */
package app.valmebex;

import com.ixlevio.taltazo.TaltazoHttpApiService;

import app.deeplink.ActivityNavigator;
import dagger.MembersInjector;

public final class ClientInjector {
    public static void injectClient(TaltazoTransactionsPresenter instance,
                                     ActivityNavigator activityNavigator){
        instance.activityNavigator = activityNavigator;
    }

    public static void injectApiService(TaltazoTransactionsPresenter instance,
                                        TaltazoHttpApiService apiService){
        instance.taltazoHttpApiService = apiService;
    }
}
