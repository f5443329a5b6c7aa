/*
 * Room access to the NotificationEvent table: the FCM service inserts one row per push, then on
 * token refresh reads every row to upload and deletes them all.
 */
package com.ixlevio.notification.model

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface NotificationEventDao {

    @Query("SELECT * from NotificationEvent")
    fun getAll(): List<NotificationEvent>

    @Insert
    fun insertAll(vararg notifications: NotificationEvent)

    @Update
    fun updateNotificationEvent(vararg notifications: NotificationEvent)

    @Delete
    fun delete(notifications: NotificationEvent)

    /**
     * Returns one row older than time; with no ORDER BY, which matching row comes back is not
     * fixed.
     */
    @Query("SELECT * FROM NotificationEvent WHERE ts < :time LIMIT 1")
    fun findByTime(time: Long): NotificationEvent

    @Query("DELETE from NotificationEvent")
    fun deleteAll()
}
