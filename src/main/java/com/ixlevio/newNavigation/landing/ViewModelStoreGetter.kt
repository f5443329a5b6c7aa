/*
 * Function object returning the activity's ViewModelStore, read on each invoke rather than
 * captured at construction.
 */
package com.ixlevio.newNavigation.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
