/*
 * Function object that returns the activity's default ViewModelProvider.Factory, read from the
 * activity at each call.
 */
package com.ixlevio.ixdetix

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

 class DefaultFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
