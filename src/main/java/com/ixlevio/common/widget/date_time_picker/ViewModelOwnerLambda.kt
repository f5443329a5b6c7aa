/*
 * Wraps an owner-producing function as a Function0, so each invoke calls the producer again and
 * nothing is cached.
 */
package com.ixlevio.common.widget.date_time_picker

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class ViewModelOwnerLambda(private val ownerProducer: () -> ViewModelStoreOwner) :
    Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override fun invoke() = ownerProducer()


}
