/*
 * Hands out two CacheStore values and one Repository, each returned straight from a call on
 * Dispatchers.
 */
package app.di

import kotlincoroutine.CacheStore
import kotlincoroutine.Dispatchers
import kotlincoroutine.Repository

object ProviderHolder {

    fun getPrimaryProvider(): CacheStore = Dispatchers.a()

    fun getSecondaryProvider(): CacheStore = Dispatchers.b()

    fun getTertiaryProvider(): Repository = Dispatchers.c()
}
