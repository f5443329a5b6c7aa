/*
 * Function object that returns the activity's ViewModelStore, read from the activity at each call.
 */
package com.ixlevio.ixdetix

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

 class ViewModelStoreProvider(private val activity: ComponentActivity) :
    () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
