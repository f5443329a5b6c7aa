/*
 * Two static setters give a MovementReportFragment a LocationHelper (mapUtils) and a TimeHelper
 * (reportUtil); separate fields mean call order does not matter.
 */
package movement.report;

import app.timing.TimeHelper;
import app.helpers.LocationHelper;
import dagger.MembersInjector;

public final class GroupInjector {
    public static void injectRepository(MovementReportFragment instance,
                                        LocationHelper mapUtils){
        instance.mapUtils = mapUtils;
    }

    public static void injectMap(MovementReportFragment instance,
                                 TimeHelper reportUtil){
        instance.reportUtil = reportUtil;
    }

}
