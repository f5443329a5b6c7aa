package com.ixlevio.vehicle1.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Function that delegates [invoke] to the [ComponentActivity.getViewModelStore] method
 * on the provided [ComponentActivity].
 */
class IconViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {

    /**
     * Resolved lazily on each invoke, so it must only be called once the activity can supply its
     * store.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
