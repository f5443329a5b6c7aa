/*
 * Room database exposing the app's DAOs through a single lazily built instance shared across the
 * process. getDatabase checks the volatile field without locking, then checks again inside the
 * lock, so only one thread builds the database. clearAllData calls the delete method on each of
 * the five DAOs in turn.
 */
package com.ixlevio.common.db

import android.content.Context
import campaign.InAppCampaignDao
import com.ixlevio.accesscontrol.model.PermissionsDao
import com.ixlevio.alertsAndSubscriptions.model.AlertsDao
import com.ixlevio.landing.vehiclefragment.model.VehiclesDao
import com.ixlevio.notification.model.NotificationEventDao
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase() {
    abstract fun vehiclesDao(): VehiclesDao
    abstract fun deviceDao(): InAppCampaignDao
    abstract fun alertsDao(): AlertsDao
    abstract fun permissionsDao(): PermissionsDao
    abstract fun notificationEventDao(): NotificationEventDao

    fun clearAllData() {
        notificationEventDao().deleteAll()
        permissionsDao().deleteAll()
        alertsDao().deleteAllData()
        deviceDao().deleteAllData()
        vehiclesDao().deleteAllData()
    }

    companion object {
        private val lock = Any()
        @Volatile
        private var instance: AppDatabase? = null

        private fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(context, AppDatabase::class.java, "loco_room.db")
                .fallbackToDestructiveMigration()
                .build()


        fun getDatabase(context: Context): AppDatabase = instance ?: synchronized(lock) {
            // This second check stops a thread that waited on the lock from building another
            // instance.
            instance ?: buildDatabase(context)
                .also { instance = it }
        }
    }
}
