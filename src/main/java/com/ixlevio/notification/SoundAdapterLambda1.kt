/*
 * Composable lambda that emits SoundAdapterContent with no arguments and is aliased as lambda_1.
 */
package com.ixlevio.notification

import androidx.compose.runtime.Composable

import content.SoundAdapterContent

internal val SoundAdapterLambda1: @Composable () -> Unit = {
    SoundAdapterContent()
}
