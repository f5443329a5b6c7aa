/*
 * Supplies CreationExtras for a view model lookup as a () -> CreationExtras function object: the
 * given producer's extras when one is passed, otherwise the activity's defaults.
 */
package com.ixlevio.newNavigation.landing

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasGetter(
    private val creationExtrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = creationExtrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
