package movement.report;

import app.timing.TimeHelper;
import app.helpers.MapMarkerHelper;
import dagger.MembersInjector;

/**
 * Method names are crossed: injectRepository sets the map helper and injectMap sets the time
 * helper.
 */
public abstract class GroupInjector implements MembersInjector<MovementReportFragment> {
    public static void injectRepository(MovementReportFragment instance,
                                        MapMarkerHelper mapUtils){
        instance.mapUtils = mapUtils;
    }

    public static void injectMap(MovementReportFragment instance,
                                 TimeHelper reportUtil){
        instance.reportUtil = reportUtil;
    }

}
