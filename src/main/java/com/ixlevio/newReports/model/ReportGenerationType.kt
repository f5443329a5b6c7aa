/*
 * Report generation states, each with a fixed integer value.
 */
package com.ixlevio.newReports.model

import androidx.annotation.Keep

@Keep
enum class ReportGenerationType(val value: Int) {
    IN_PROGRESS(0),
    ALREADY_GENERATED(1),
    GENERATION_FAILED(2),
}
