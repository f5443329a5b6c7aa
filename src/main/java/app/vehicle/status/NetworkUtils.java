/*
 * Builds user-facing strings and values for vehicle status screens from a VehicleDataModel and
 * Android Resources: subscription expiry wording, last-checked wording, fleet-wide expired and
 * expiring counts, a location and a movement status code. Every method is static and no state is
 * kept between calls. The get-prefixed methods at the end only forward to the earlier ones. Expiry
 * wording is measured against the system clock at call time, so the same model can give different
 * text on different days.
 */
package app.vehicle.status;

import android.content.res.Resources;

import app.helpers.TimeUtils;

import app.helpers.UserUtil;

import app.landing2.FeatureManager;

import com.ixlevio.R;

import com.ixlevio.landing.vehiclefragment.model.Location;

import com.ixlevio.landing.vehiclefragment.model.VehicleDataModel;

import format.DateFormats;

public class NetworkUtils {

    /**
     * Subtracts eventTime from the current clock, so a future eventTime gives a negative result;
     * the value comes back boxed as a Long.
     */
    public static Long millisSince(long eventTime) {
        return System.currentTimeMillis() - eventTime;
    }


    /**
     * Returns empty text unless GPS is installed and the model is flagged expired or expiring. The
     * expired flag is tested first, so a model with both flags gets expired wording.
     */
    public static String expiryStatusText(VehicleDataModel vehicleDataModel,
                                          Resources resources) {
        String expiredStatusText = "";
        if (vehicleDataModel.getExpiresAt() == null) {
            return expiredStatusText;
        }

        long currentTimeMillis = System.currentTimeMillis();
        // Holds the model's expiry instant, unboxed here and compared below against day boundaries
        // derived from the current time in milliseconds.
        long millisSinceExpiryOrExpiring = vehicleDataModel.getExpiresAt();
        long startOfCurrentDay = TimeUtils.startOfDayOffset(currentTimeMillis, 0);
        long endOfCurrentDay = TimeUtils.endOfDayOffset(currentTimeMillis, 0);

        // Each Boolean flag is null-checked before unboxing, so a null flag counts as false rather
        // than throwing.
        if (vehicleDataModel.isGpsInstalled() != null && vehicleDataModel.isGpsInstalled()) {
            if (vehicleDataModel.isExpired() != null && vehicleDataModel.isExpired()) {
                long startOfLastDay = TimeUtils.startOfDayOffset(currentTimeMillis, -1);
                long endOfLastDay = TimeUtils.endOfDayOffset(currentTimeMillis, -1);
                // Both bounds are strict, so an expiry exactly equal to startOfCurrentDay misses
                // the today case and falls through to the previous-day test. If it is not strictly
                // inside that range either, it gets the dated text.
                if (millisSinceExpiryOrExpiring > startOfCurrentDay && millisSinceExpiryOrExpiring < endOfCurrentDay) {
                    expiredStatusText = resources.getString(R.string.subs_expired_today);
                } else if (millisSinceExpiryOrExpiring > startOfLastDay && millisSinceExpiryOrExpiring < endOfLastDay) {
                    expiredStatusText = resources.getString(R.string.subs_expired_yesterday);
                } else {
                    // Any expiry outside both windows, including one later than today, gets the
                    // subs_expired_since template filled with the short date.
                    expiredStatusText = String.format(resources.getString(R.string.subs_expired_since),
                            DateFormats.INSTANCE.formatDateShort().format(millisSinceExpiryOrExpiring));
                }
            } else if (vehicleDataModel.isExpiring() != null && vehicleDataModel.isExpiring()) {
                long startOfNextDay = TimeUtils.startOfDayOffset(currentTimeMillis, 1);
                long endOfNextDay = TimeUtils.endOfDayOffset(currentTimeMillis, 1);
                // Mirrors the expired branch, but the second window uses offset 1 instead of -1,
                // with the same strict bounds.
                if (millisSinceExpiryOrExpiring > startOfCurrentDay && millisSinceExpiryOrExpiring < endOfCurrentDay) {
                    expiredStatusText = resources.getString(R.string.subs_expiring_today);
                } else if (millisSinceExpiryOrExpiring > startOfNextDay && millisSinceExpiryOrExpiring < endOfNextDay) {
                    expiredStatusText = resources.getString(R.string.subs_expiring_tomorrow);
                } else {
                    // An expiry outside both windows, even one already past, is shown through
                    // subs_expiring_on with the short date.
                    expiredStatusText = String.format(resources.getString(R.string.subs_expiring_on),
                            DateFormats.INSTANCE.formatDateShort().format(millisSinceExpiryOrExpiring));

                }
            }
        }

        return expiredStatusText;
    }

    /**
     * Resources are checked before lastChecked, so a call with both null returns empty text rather
     * than the not-available message.
     */
    public static String lastCheckedText(Resources resources, Long  lastChecked) {
        if(resources==null){
            return "";
        }

        if(lastChecked==null){
            return resources.getString(R.string.last_data_received_not_available);
        }
        return resources.getString(R.string.last_checked, TimeUtils.formatDateWithWeekday(lastChecked));
    }



    /**
     * Chooses a template by which counts are zero. For example, 3 expired and 0 expiring fills
     * veh_expired_and_no_expiring with 3, while 3 and 2 fills veh_expired_and_expiring with both
     * numbers.
     */
    public static String vehicleExpiryText(int totalExpired, int totalExpiring, Resources resources) {
        String expiredAndExpiringText = "";
        if (totalExpired == 0 && totalExpiring == 0) {
            expiredAndExpiringText = "";
        }  else if (totalExpired == 0) {
            expiredAndExpiringText = String.format(resources.getString(R.string.veh_not_expired_and_expiring), totalExpiring);
        }  else if (totalExpiring == 0) {
            expiredAndExpiringText = String.format(resources.getString(R.string.veh_expired_and_no_expiring), totalExpired);
        } else {
            // The renewal setting matters only when both counts are non-zero. In that case the
            // combined sentence is itself inserted into the raise_renewal_request template.
            if(UserUtil.Companion.isAnyVehicleRenewalEnabled()){
                expiredAndExpiringText = String.format(resources.getString(R.string.raise_renewal_request),String.format(resources.getString(R.string.veh_expired_and_expiring), totalExpired, totalExpiring));
            } else {
                expiredAndExpiringText = String.format(resources.getString(R.string.veh_expired_and_expiring), totalExpired, totalExpiring);
            }
        }
        return  expiredAndExpiringText;
    }




    public static Location locationOf(VehicleDataModel vehicleDataModel){
        return vehicleDataModel!=null?vehicleDataModel.getLocation():null;
    }

    /**
     * Falls back to 6 when the model, its movement status object or the status value is null;
     * otherwise it unboxes the stored status.
     */
    public static int movementStatusCode(VehicleDataModel vehicleDataModel) {
        return (vehicleDataModel == null ||
                vehicleDataModel.getVehicleMovementStatus() == null ||
                vehicleDataModel.getVehicleMovementStatus().getMovementStatus()==null) ?
                6 :
                vehicleDataModel.getVehicleMovementStatus().getMovementStatus();
    }

    /**
     * Asks the FeatureManager singleton on every call; nothing is cached here.
     */
    public static boolean isConsistentMotionStatusEnabled(){
        return FeatureManager.Companion.getInstance().isFeatureEnabled("consistent_motion_status");

    }

    // The names the vehicle list, expired-vehicle and ETA screens call these by.
    public static long getExpiredEpoch(long expiresAt) {
        return expiresAt;
    }

    public static String getExpiryText(VehicleDataModel vehicleDataModel, Resources resources) {
        return expiryStatusText(vehicleDataModel, resources);
    }

    /**
     * getExpiryText and getExpiredSinceText make the same call, so both give expired or expiring
     * wording depending on the model's flags.
     */
    public static String getExpiredSinceText(VehicleDataModel vehicleDataModel, Resources resources) {
        return expiryStatusText(vehicleDataModel, resources);
    }

    public static Location getLocation(VehicleDataModel vehicleDataModel) {
        return locationOf(vehicleDataModel);
    }

    /**
     * This therefore also yields 6 for a null model or a missing status.
     */
    public static int getVehicleState(VehicleDataModel vehicleDataModel) {
        return movementStatusCode(vehicleDataModel);
    }
}
