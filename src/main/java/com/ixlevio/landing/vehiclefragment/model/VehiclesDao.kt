/*
 * Room data access for the vehicle rows: declares SQL queries, inserts, updates and deletes, and
 * adds default methods that read a whole filtered list one page at a time. Each paged query takes
 * limit and offset and sorts by vehicle_number, so pages follow one stable order. The matching
 * no-argument method asks for pages of LIMIT rows and joins them. It stops at the first page
 * holding fewer than LIMIT rows. Other queries answer yes/no checks, counts and single-column
 * updates, and insertOrUpdateData, deleteData, doesTableExists, getDataById and insertAllData fill
 * in the Resource contract.
 */
package com.ixlevio.landing.vehiclefragment.model

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.ixlevio.common.base.Resource

/**
 * This is vehicle data access object class to do database operations that will interact with Vehicle model class
 */
@Dao
interface VehiclesDao : Resource<VehicleDataModel> {

    /**
     * Page size shared by every paging loop below.
     */
    companion object {
        private const val LIMIT = 300
    }

    /**
     * Gathers all vehicles from pages of LIMIT rows. For 650 rows the pages hold 300, 300 and 50,
     * and the short page ends the loop with 650 rows. For exactly 600 rows, one extra empty page
     * is fetched before the loop ends.
     */
    @Transaction
    fun getListOfAllVehicle(): MutableList<VehicleDataModel> {
        var list = getListOfAllVehicle(LIMIT, 0).toMutableList()
        val allVehicles = list.toMutableList()
        var offset = 0
        // A full page may have more rows after it, so only a short page, including an empty one,
        // proves the end.
        while (list.size == LIMIT) {
            offset += LIMIT
            list = getListOfAllVehicle(LIMIT, offset).toMutableList()
            allVehicles.addAll(list)
        }
        return allVehicles
    }

    @Transaction
    fun getVehicleNumberList(): List<String> {
        // A null page is turned into an empty list, so the loop ends with no null handling.
        var list = (getVehicleNumberList(LIMIT, 0) ?: arrayListOf()).toMutableList()
        val allVehicleNumbers = list.toMutableList()
        var offset = 0
        while (list.size == LIMIT) {
            offset += LIMIT
            list = (getVehicleNumberList(LIMIT, offset) ?: arrayListOf()).toMutableList()
            allVehicleNumbers.addAll(list)
        }
        return allVehicleNumbers
    }

    /**
     * Observable stream of all distinct rows, sent again by Room when the table changes.
     */
    @Query("SELECT distinct * FROM vehicle_table")
    fun getAllData(): LiveData<List<VehicleDataModel>?>

    /**
     * The sort on vehicle_number keeps offsets in one order, so the pages neither overlap nor skip
     * rows.
     */
    @Transaction
    @Query("SELECT * FROM vehicle_table order by vehicle_number asc limit (:limit) offset (:offset)")
    fun getListOfAllVehicle(limit: Int, offset: Int): MutableList<VehicleDataModel>

    @Transaction
    @Query("select vehicle_number from vehicle_table order by vehicle_number asc limit (:limit) offset (:offset)")
    fun getVehicleNumberList(limit: Int, offset: Int): List<String>?

    @Transaction
    @Query("SELECT * FROM vehicle_table WHERE vehicle_id = (:id) ORDER BY vehicle_id DESC LIMIT 1")
    override fun getDataById(id: Long?): VehicleDataModel?

    @Transaction
    @Query("SELECT * FROM vehicle_table where service_id is not null and  UPPER(device_imei)!= UPPER('') order by vehicle_number asc limit (:limit) offset (:offset)")
    fun getActiveGpsVehicleList(limit: Int, offset: Int): MutableList<VehicleDataModel>

    /**
     * Rows with a service_id whose device_imei is null or empty. The GPS query above compares with
     * != '', and in SQL a null imei gives NULL there and is left out, so the two lists split the
     * serviced rows.
     */
    @Transaction
    @Query("SELECT * FROM vehicle_table where service_id is not null and  (device_imei is null or UPPER(device_imei) = UPPER('')) order by vehicle_number asc limit (:limit) offset (:offset)")
    fun getNonGpsVehicleList(limit: Int, offset: Int): MutableList<VehicleDataModel>

    /**
     * Keeps serviced rows with no expiry or an expiry after tomorrow. SQLite date() returns a
     * YYYY-MM-DD text, so the check is a plain string comparison.
     */
    @Transaction
    @Query("SELECT * FROM vehicle_table where service_id is not null   and (service_expiry is null or service_expiry ='' or service_expiry  > date('now', '+1 Days'))  order by vehicle_number asc limit (:limit) offset (:offset)")
    fun getUnexpiredVehicleList(limit: Int, offset: Int): MutableList<VehicleDataModel>

    /**
     * True when at least one row has a non-null, non-empty device_imei.
     */
    @Query("SELECT count(1) != 0 as bool from vehicle_table where UPPER(device_imei)!= UPPER('')")
    fun doesAnyVehicleExistWithGps(): Boolean

    /**
     * Same condition as doesAnyVehicleExistWithGps, counted over distinct imei values.
     */
    @Query("SELECT count(distinct device_imei) != 0 as bool from vehicle_table where UPPER(device_imei)!= UPPER('')")
    fun anyVehicleHavingGps(): Boolean

    /**
     * Returns the row with the lowest vehicle_number.
     */
    @Query("select * from vehicle_table order by vehicle_number asc limit 1")
    fun anyVehicleExist(): VehicleDataModel

    /**
     * Pages through getActiveGpsVehicleList(limit, offset) and stops at the first short page.
     */
    @Transaction
    fun getActiveGpsVehicleList(): List<VehicleDataModel> {
        var list = getActiveGpsVehicleList(LIMIT, 0).toMutableList()
        val allVehicles = list.toMutableList()
        var offset = 0
        while (list.size == LIMIT) {
            offset += LIMIT
            list = getActiveGpsVehicleList(LIMIT, offset).toMutableList()
            allVehicles.addAll(list)
        }
        return allVehicles
    }

    /**
     * Pages through getNonGpsVehicleList(limit, offset) and stops at the first short page.
     */
    @Transaction
    fun getNonGpsVehicleList(): List<VehicleDataModel> {
        var list = getNonGpsVehicleList(LIMIT, 0).toMutableList()
        val allVehicles = list.toMutableList()
        var offset = 0
        while (list.size == LIMIT) {
            offset += LIMIT
            list = getNonGpsVehicleList(LIMIT, offset).toMutableList()
            allVehicles.addAll(list)
        }
        return allVehicles
    }

    /**
     * Collects every row whose movement_status equals the argument, one page at a time.
     */
    @Transaction
    fun getFilteredVehiclesByMovementStatus(movementStatus: Int): MutableList<VehicleDataModel> {
        var list =
            getFilteredVehiclesByMovementStatus(movementStatus, LIMIT, 0).toMutableList()
        val allVehicles = list.toMutableList()
        var offset = 0
        while (list.size == LIMIT) {
            offset += LIMIT
            list = getFilteredVehiclesByMovementStatus(
                movementStatus,
                LIMIT,
                offset
            ).toMutableList()
            allVehicles.addAll(list)
        }
        return allVehicles
    }

    /**
     * Pages through getUnexpiredVehicleList(limit, offset) and stops at the first short page.
     */
    @Transaction
    fun getUnexpiredVehicleList(): MutableList<VehicleDataModel> {
        var list = getUnexpiredVehicleList(LIMIT, 0).toMutableList()
        val allVehicles = list.toMutableList()
        var offset = 0
        while (list.size == LIMIT) {
            offset += LIMIT
            list = getUnexpiredVehicleList(LIMIT, offset).toMutableList()
            allVehicles.addAll(list)
        }
        return allVehicles
    }

    /**
     * Exact match on movement_status, the column set by updateVehicleMovementStatus.
     */
    @Transaction
    @Query("SELECT * FROM vehicle_table where  movement_status=:movementStatus order by vehicle_number asc limit (:limit) offset (:offset)")
    fun getFilteredVehiclesByMovementStatus(
        movementStatus: Int,
        limit: Int,
        offset: Int
    ): MutableList<VehicleDataModel>

    /**
     * Update that ignores rows hitting a constraint conflict.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateData(vararg modelList: Any?)

    /**
     * A row with the same primary key is replaced by the new model.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertOrUpdateData(vararg modelList: VehicleDataModel)

    /**
     * Keeps the first 800 rows by vehicle_number and deletes every other row. The query does not
     * read the modelList argument.
     */
    @Query("delete from vehicle_table where vehicle_id not in (select vehicle_id from vehicle_table order by vehicle_number asc limit 800)")
    override fun deleteData(modelList: VehicleDataModel)

    /**
     * True when vehicle_table holds at least one row.
     */
    @Query("select count(1)!=0 as bool from vehicle_table")
    override fun doesTableExists(): Boolean

    /**
     * Reads the vehicle_data table, not vehicle_table.
     */
    @Query("SELECT COUNT(*) FROM vehicle_data WHERE is_expired = 1 and has_gps = 1")
    fun getExpiredVehiclesCount(): Int

    @Query("SELECT COUNT(*) FROM vehicle_data WHERE is_expiring = 1 and has_gps = 1")
    fun getExpiringVehiclesCount(): Int

    /**
     * Sets the isToBeExpired flag on one vehicle and changes no other column.
     */
    @Query("update vehicle_table set isToBeExpired = 1 where vehicle_id=:vehicleId ")
    fun updateIfVehicleIsExpiring(vehicleId: Long)

    /**
     * Changes movement_status for one vehicle. getFilteredVehiclesByMovementStatus filters on this
     * column.
     */
    @Query("update vehicle_table set movement_status=:movementStatus where vehicle_id=:vehicleId ")
    fun updateVehicleMovementStatus(vehicleId: Long, movementStatus: Int)

    /**
     * True when a row with this vehicle_id is present.
     */
    @Query("select count(1)!=0 as bool from vehicle_table where vehicle_id=:vehicleId")
    fun doesVehicleExists(vehicleId: Long): Boolean


    /**
     * Bulk insert; each model replaces any row with its primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    override fun insertAllData(modelList: List<VehicleDataModel>)

    /**
     * Unlike insertAllData, an existing row with the same key is left as it is.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vehicle: VehicleDataModel)

    /**
     * Room matches the row to delete by the model's primary key.
     */
    @Delete
    fun deleteVehicles(vehicle: VehicleDataModel)

    /**
     * Deletes every row, with no limit.
     */
    @Query("DELETE from vehicle_table")
    fun deleteAllData()
}
