/*
 * Function object returning the activity's default ViewModelProvider.Factory, read on each invoke
 * rather than at construction.
 */
package com.ixlevio.newNavigation.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryGetter(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
