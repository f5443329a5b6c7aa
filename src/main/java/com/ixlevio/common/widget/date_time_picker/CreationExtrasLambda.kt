/*
 * Supplies the CreationExtras used to build a view model, preferring a caller-given producer and
 * otherwise reading them from the lazily resolved owner.
 */
package com.ixlevio.common.widget.date_time_picker

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class CreationExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {

    /**
     * The owner lazy is read only when no producer was given, and an owner without a default
     * factory yields CreationExtras.Empty.
     */
    override fun invoke() = extrasProducer?.invoke() ?: ownerLazy.value.let { owner ->
        if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    }

}
