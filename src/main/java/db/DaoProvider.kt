/*
 * Gives shared access to three DAOs from the app database, each fetched once when the object is
 * first used.
 */
package db

import android.content.Context
import campaign.InAppCampaignDao
import com.ixlevio.alertsAndSubscriptions.model.AlertsDao
import com.ixlevio.landing.vehiclefragment.model.VehiclesDao

object DaoProvider {

    /**
     * Initialising this object requires the application instance to exist already.
     */
    private val appContext: Context =
        com.ixlevio.common.application.LocoApplication.getInstance().applicationContext

    private val alertsDao: AlertsDao =
        com.ixlevio.common.db.AppDatabase.getDatabase(appContext).alertsDao()

    /**
     * The campaign DAO comes from the database's deviceDao().
     */
    private val inAppCampaignDao: InAppCampaignDao =
        com.ixlevio.common.db.AppDatabase.getDatabase(appContext).deviceDao()

    private val vehiclesDao: VehiclesDao =
        com.ixlevio.common.db.AppDatabase.getDatabase(appContext).vehiclesDao()

    fun getAlertsDao(): AlertsDao {
        return alertsDao
    }

    fun getInAppCampaignDao(): InAppCampaignDao {
        return inAppCampaignDao
    }

    fun getVehiclesDao(): VehiclesDao {
        return vehiclesDao
    }

}
