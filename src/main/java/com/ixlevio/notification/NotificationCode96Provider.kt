/*
 * Function object whose invoke always returns the constant 96.
 */
package com.ixlevio.notification

internal object NotificationCode96Provider : () -> Int {
    override fun invoke(): Int = 96
}
