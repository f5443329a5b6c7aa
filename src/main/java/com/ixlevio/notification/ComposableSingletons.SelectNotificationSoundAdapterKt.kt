/*
 * Aliases both composable lambdas, and SoundAdapterLambda2 passes lambda_1 into AppTheme.
 */
package com.ixlevio.notification

internal val lambda_1 = SoundAdapterLambda1
internal val lambda_2 = SoundAdapterLambda2
