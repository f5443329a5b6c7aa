/*
 * Adapts a Kotlin function into a lifecycle Observer that passes every value, null included,
 * straight to that function.
 */
package com.ixlevio.ixdetix

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(function: (T?) -> Unit) : Observer<T?>,
    FunctionAdapter {
    private val function: (T?) -> Unit
    /**
     * Equality and hashCode both follow the wrapped function, so another observer wrapping the
     * same function matches this one when an observer is looked up or removed.
     */
    override fun equals(other: Any?): Boolean {
        return (other is Observer<*>
                && other is FunctionAdapter && functionDelegate == other.functionDelegate)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    init {
        this.function = function
    }

    override fun onChanged(t: T?) {
        function.invoke(t)
    }
}
