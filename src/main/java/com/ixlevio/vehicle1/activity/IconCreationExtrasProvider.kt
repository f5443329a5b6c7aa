package com.ixlevio.vehicle1.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Function that delegates [invoke] to the [extrasProducer], or to
 * [ComponentActivity.getDefaultViewModelCreationExtras] if there is no
 * [extrasProducer] or it returns `null`.
 */
class IconCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {

    /**
     * Elvis covers both a missing producer and a null result, always yielding the activity's
     * default extras.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
