/*
 * Room access to the alertsData table. LiveData queries stream all rows, or all rows ordered by
 * descending alert_id, and reflect later writes. The other calls insert, update, delete or look up
 * Alert rows.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ixlevio.common.base.LocalDataWriter

@Dao
interface AlertsDao : LocalDataWriter<Alert> {

    /**
     * Removes every row, so observers of the LiveData queries then receive an empty list.
     */
    @Query("DELETE FROM alertsData")
    fun deleteAllData()

    @Query("SELECT * FROM alertsData")
    fun getAllData(): LiveData<List<Alert>>

    /**
     * Because of REPLACE, a row whose key already exists overwrites the stored one instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertOrUpdateData(vararg data: Alert)

    /**
     * Rows with existing keys replace the stored ones.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllData(data: List<Alert>)

    @Delete
    fun deleteData(data: Alert)

    @Update
    fun updateData(vararg data: Alert)

    /**
     * Returns null when no row has that vehicle_id. If several rows share it, only the first row
     * is returned.
     */
    @Query("SELECT * FROM alertsData WHERE vehicle_id=:id")
    fun getDataById(id: Long?): Alert?

    @Query("SELECT COUNT(*) > 0 FROM sqlite_master WHERE type = 'table' AND name='alertsData'")
    fun doesTableExists(): Boolean

    @Query("SELECT * FROM alertsData order by alert_id DESC")
    fun getAlertsDataInDescendingOrder(): LiveData<List<Alert>>

}
