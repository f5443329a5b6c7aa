/*
 * Keep stops shrinking tools from removing or renaming this mutable label-value pair.
 */
package com.ixlevio.alertsAndSubscriptions.model

import androidx.annotation.Keep

@Keep
data class LabelAndValueModel(var label: String? = null, var value: String? = null)
