/*
 * Wraps a lambda so invoke and invokeAction both run it once.
 */
package com.ixlevio.alertsAndSubscriptions.controller

internal class ActionInvoker(private val action: () -> Unit) : () -> Unit {
    fun invokeAction() {
        action.invoke()
    }

    override fun invoke() {
        invokeAction()
    }
}
