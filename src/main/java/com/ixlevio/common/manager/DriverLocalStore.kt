/*
 * Keeps four lists (drivers, wallets, vehicle states, fastags) as JSON strings, each under its own
 * preference key, using one shared Gson. Every getter goes through read and every save goes
 * through write. The merge methods for drivers and fastags load the cached list, replace entries
 * by unique id, and write the whole list back.
 */
package com.ixlevio.common.manager

import app.prefs.SharedPrefs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ixlevio.drivers.model.base.DriverModel
import com.ixlevio.landing.dashboard.model.wallet.Wallet
import com.ixlevio.taltazo.model.TaltaZo
import com.ixlevio.vehicle1.model.VehicleState
import java.lang.reflect.Type

/**
 * The last lists the data managers fetched, kept in the preferences as JSON, so that a manager
 * shows them at the next start before its network call returns. Cleared with the preferences on
 * logout.
 */
class DriverLocalStore private constructor() {

    private val gson = Gson()

    /**
     * Returns an empty list when the key is absent or the stored JSON cannot be parsed, since
     * Gson's syntax errors are RuntimeExceptions. Null elements are dropped, and so is a stored
     * "null".
     */
    private fun <T> read(key: String, type: Type): List<T> {
        val json = SharedPrefs.getInstance().getString(key, null) ?: return emptyList()
        return try {
            gson.fromJson<List<T>>(json, type)?.filterNotNull() ?: emptyList()
        } catch (e: RuntimeException) {
            emptyList()
        }
    }

    private fun write(key: String, list: List<*>?) {
        // A null list is stored as "[]", and null items are dropped, so read always finds an
        // array.
        SharedPrefs.getInstance().putString(key, gson.toJson(list?.filterNotNull() ?: emptyList<Any>()))
    }

    /** The cached list with each item of [updated] put in place of the one with its unique id. */
    private fun <T : Any> replace(cached: List<T>, updated: List<T?>?, id: (T) -> String?): List<T> {
        // A null update returns the cache untouched. If the update holds two items with the same
        // id, the later one wins.
        val byId = updated?.filterNotNull()?.associateBy(id) ?: return cached
        val result = cached.map { byId[id(it)] ?: it }
        // Updated items whose id matches no cached entry are appended. For example, cached [A1,
        // B1] with updated [B2, C1] gives [A1, B2] and then [A1, B2, C1].
        return result + byId.values.filter { item -> result.none { id(it) == id(item) } }
    }

    fun getCachedDrivers(): List<DriverModel> = read(DRIVERS, object : TypeToken<List<DriverModel>>() {}.type)

    fun cacheDrivers(drivers: List<DriverModel>?) = write(DRIVERS, drivers)

    fun cacheRefreshedDrivers(drivers: List<DriverModel>?) = cacheDrivers(drivers)

    fun cacheBatchUpdatedDrivers(drivers: List<DriverModel>?) =
        cacheDrivers(replace(getCachedDrivers(), drivers) { it.getUniqueId() })

    fun cacheSingleDriver(driver: DriverModel?) = cacheBatchUpdatedDrivers(listOfNotNull(driver))

    fun getWallets(): List<Wallet> = read(WALLETS, object : TypeToken<List<Wallet>>() {}.type)

    fun saveWallets(wallets: List<Wallet>?) = write(WALLETS, wallets)

    fun getVehicleStates(): List<VehicleState> = read(VEHICLE_STATES, object : TypeToken<List<VehicleState>>() {}.type)

    fun saveVehicleStates(states: List<VehicleState>?) = write(VEHICLE_STATES, states)

    fun getCachedFastags(): List<TaltaZo> = read(FASTAGS, object : TypeToken<List<TaltaZo>>() {}.type)

    fun saveFastags(fastags: List<TaltaZo>?) = write(FASTAGS, fastags)

    fun updateFastags(fastags: List<TaltaZo?>?) =
        saveFastags(replace(getCachedFastags(), fastags) { it.getUniqueId() })

    /**
     * A null taltazo becomes a one-element list that replace filters out, so the cache is
     * rewritten unchanged.
     */
    fun updateTaltazo(taltazo: TaltaZo?) = updateFastags(listOf(taltazo))

    companion object {
        private const val DRIVERS = "local_store_drivers"
        private const val WALLETS = "local_store_wallets"
        private const val VEHICLE_STATES = "local_store_vehicle_states"
        private const val FASTAGS = "local_store_fastags"

        // Created on the first getInstance call; Kotlin's default lazy is synchronized.
        private val shared by lazy { DriverLocalStore() }

        @JvmStatic
        fun getInstance(): DriverLocalStore = shared
    }
}
