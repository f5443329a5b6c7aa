/*
 * Wraps an activity as a function that returns that activity's view-model store on each call.
 */
package com.ixlevio.vt.liveStream.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
