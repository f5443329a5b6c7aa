package com.ixlevio.common.base

/**
 * Implementations take zero or more values in one call.
 */
interface LocalDataWriter<T> {

    /**
     * Inserts or updates the given data.
     */
    fun insertOrUpdateData(vararg values: T)
}
