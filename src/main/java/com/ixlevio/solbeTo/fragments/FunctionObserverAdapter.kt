/*
 * Wraps a Kotlin function as an androidx Observer and passes each changed value to it; equality
 * and hash code depend only on the wrapped function.
 */
package com.ixlevio.solbeTo.fragments

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserverAdapter<A>(private val function: (A) -> Unit) : Observer<A>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: A) {
        function(value)
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same function object are equal.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
