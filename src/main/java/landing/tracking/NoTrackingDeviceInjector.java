/*
 * One static setter gives a NoTrackingDeviceFragment its HistoryRepository by direct assignment;
 * nothing is checked, so a null argument sets the field to null.
 */
package landing.tracking;

import com.ixlevio.landing.vehiclefragment.fragment.NoTrackingDeviceFragment;

import app.vehiclehistory.HistoryRepository;
import dagger.MembersInjector;

/**
 * The HistoryRepository is stored in the field named cardsHttpApiService.
 */
public final class NoTrackingDeviceInjector {
    public static void injectSettings(NoTrackingDeviceFragment instance,
                                    HistoryRepository historyRepository){
        instance.cardsHttpApiService = historyRepository;
    }
}
