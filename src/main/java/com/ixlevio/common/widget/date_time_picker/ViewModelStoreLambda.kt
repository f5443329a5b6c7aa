/*
 * Returns the ViewModelStore of the lazily resolved owner, so the owner is first resolved when the
 * store is first requested.
 */
package com.ixlevio.common.widget.date_time_picker

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda(private val ownerLazy: Lazy<ViewModelStoreOwner>) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    override fun invoke() = ownerLazy.value.viewModelStore
}
