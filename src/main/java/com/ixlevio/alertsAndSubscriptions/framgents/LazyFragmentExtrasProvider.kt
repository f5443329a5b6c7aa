/*
 * Supplies view-model creation extras: the producer's result when a producer is given, otherwise
 * the lazily resolved fragment's default extras.
 */
package com.ixlevio.alertsAndSubscriptions.framgents

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class LazyFragmentExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerLazy: Lazy<Fragment>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: ownerLazy.value.defaultViewModelCreationExtras
}
