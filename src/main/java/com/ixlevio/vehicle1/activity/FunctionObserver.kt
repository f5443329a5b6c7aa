/*
 * Adapts a Kotlin function to an androidx Observer, forwarding each onChanged value to that
 * function.
 */
package com.ixlevio.vehicle1.activity

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a Kotlin function; equality follows the wrapped function.
internal class FunctionObserver( private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Equality holds with any Observer that is also a FunctionAdapter and has an equal delegate,
     * so two wrappers around the same function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return  other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * The hash comes from the delegate, which keeps it consistent with equals.
     */
    override fun hashCode(): Int {
        return this.getFunctionDelegate().hashCode()
    }
}
