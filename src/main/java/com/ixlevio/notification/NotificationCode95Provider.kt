/*
 * Function object whose invoke always returns the constant 95.
 */
package com.ixlevio.notification

internal object NotificationCode95Provider : () -> Int {
    override fun invoke(): Int = 95
}
