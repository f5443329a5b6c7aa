/*
 * Produces a ViewModelProvider.Factory as a no-argument function, choosing between the owner and
 * the fragment each time it is invoked.
 */
package com.ixlevio.common.widget.date_time_picker

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Reading ownerLazy.value in invoke forces the owner to be resolved at that point if it has not
 * been already, while the Lazy keeps returning that same owner afterwards.
 */
class ViewModelFactoryLambda(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>
) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    // Prefer the owner's default factory, falling back to the fragment's own
    override fun invoke() = ownerLazy.value.let { owner ->
        (if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelProviderFactory else null)
            ?: fragment.defaultViewModelProviderFactory
    }
}
