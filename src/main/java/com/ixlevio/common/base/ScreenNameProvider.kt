/*
 * Implemented by screens that can report a name, which may be null.
 */
package com.ixlevio.common.base

interface ScreenNameProvider {
    fun getScreenName(): String?
}
