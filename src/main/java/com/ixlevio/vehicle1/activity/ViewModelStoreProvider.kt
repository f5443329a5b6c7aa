package com.ixlevio.vehicle1.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Delegates the ViewModelStore lookup to the [activity].
 */
class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Looked up per call; the store belongs to the activity and outlives configuration changes.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
