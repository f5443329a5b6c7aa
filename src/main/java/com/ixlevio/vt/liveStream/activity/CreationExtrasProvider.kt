/*
 * Supplies view-model creation extras through a plain function object that can be handed to code
 * expecting a lambda.
 */
package com.ixlevio.vt.liveStream.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val initializer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // With a null initializer, this falls back to the activity's default extras, and each call
        // runs the initializer again.
        return initializer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
