/*
 * Returns the activity's default ViewModel factory each time it is invoked, as a function object
 * for deferred lookup.
 */
package com.ixlevio.taltazo.kycFlow

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
