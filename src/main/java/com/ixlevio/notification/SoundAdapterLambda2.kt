/*
 * Composable lambda that renders lambda_1, and so SoundAdapterContent, inside AppTheme.
 */
package com.ixlevio.notification

import androidx.compose.runtime.Composable

import theme.AppTheme

internal val SoundAdapterLambda2: @Composable () -> Unit = {
    AppTheme(lambda_1)
}
