package com.ixlevio.common.base

/**
 * The table operations a data manager's DAO offers for its model type.
 */
interface Resource<T> {
    fun getDataById(id: Long?): T?

    fun insertOrUpdateData(vararg modelList: T)

    fun deleteData(modelList: T)

    fun doesTableExists(): Boolean

    fun insertAllData(modelList: List<T>)
}
